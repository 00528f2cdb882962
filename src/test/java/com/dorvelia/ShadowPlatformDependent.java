package com.dorvelia;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 looks for android.os.Build in the JVM's system class loader; under Robolectric only the
 * sandbox's copy of it can start, so it is looked up there, as it is found on a phone.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowPlatformDependent {

    @Implementation
    protected static ClassLoader getSystemClassLoader() {
        return ShadowPlatformDependent.class.getClassLoader();
    }
}
