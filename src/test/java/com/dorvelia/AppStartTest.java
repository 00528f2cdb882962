/*
 * Starts logged out from the launcher intent, follows the splash to sign-in, saves the drawn
 * sign-in window as a PNG, then checks that each button opens its own screen from the same sign-in
 * activity.
 */
package com.dorvelia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorvelia.activity.LoginActivity;
import com.dorvelia.activity.RegisterActivity;
import com.dorvelia.activity.SignInActivity;
import com.dorvelia.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as a phone does it, from the launcher. Also the README's start command: it
 * saves the screen it reaches to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends AppTest {

    @Test
    public void loggedOutStartShowsSignInAfterTheSplash() throws IOException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        SignInActivity signIn = next(splash, SignInActivity.class);

        View screen = signIn.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a full 360x640 dp window at xhdpi's 2x
        // density is 720x1280 px.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // FileOutputStream does not create folders, so target must already exist or this throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        click(signIn, R.id.buttonLogin);
        next(signIn, LoginActivity.class);
        click(signIn, R.id.buttonRegister);
        next(signIn, RegisterActivity.class);
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }
}
