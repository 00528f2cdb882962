/*
 * Dagger members injector that copies a Prefs from its provider into NetworkRequest's
 * package-private mPrefs field when injectMembers is called.
 */
package com.dorvelia.network;

import com.dorvelia.utils.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkRequest_MembersInjector implements MembersInjector<NetworkRequest> {
  private final Provider<Prefs> mPrefsProvider;

  public NetworkRequest_MembersInjector(Provider<Prefs> mPrefsProvider) {  
    // Checked only when the JVM runs with assertions enabled.
    assert mPrefsProvider != null;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public void injectMembers(NetworkRequest instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() is made on every injection, so whether instances share one Prefs depends on the
    // provider's scope.
    instance.mPrefs = mPrefsProvider.get();
  }

  public static MembersInjector<NetworkRequest> create(Provider<Prefs> mPrefsProvider) {  
    return new NetworkRequest_MembersInjector(mPrefsProvider);
  }
}
