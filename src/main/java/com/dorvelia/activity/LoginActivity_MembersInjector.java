/*
 * Sets LoginActivity's injected fields. injectMembers first runs the BaseActivity injector on the
 * instance, then assigns mPrefs and mNetworkRequest from their providers. create is a static
 * factory that passes its three arguments to the constructor.
 */
package com.dorvelia.activity;

import com.dorvelia.network.NetworkRequest;
import com.dorvelia.utils.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<Prefs> mPrefsProvider;
  private final Provider<NetworkRequest> mNetworkRequestProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<Prefs> mPrefsProvider,
      Provider<NetworkRequest> mNetworkRequestProvider) {  
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPrefsProvider != null;
    this.mPrefsProvider = mPrefsProvider;
    assert mNetworkRequestProvider != null;
    this.mNetworkRequestProvider = mNetworkRequestProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance is rejected before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.mPrefs = mPrefsProvider.get();
    instance.mNetworkRequest = mNetworkRequestProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<Prefs> mPrefsProvider,
      Provider<NetworkRequest> mNetworkRequestProvider) {  
    return new LoginActivity_MembersInjector(supertypeInjector, mPrefsProvider, mNetworkRequestProvider);
  }
}
