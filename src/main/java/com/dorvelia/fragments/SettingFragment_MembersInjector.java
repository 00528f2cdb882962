/*
 * Fills a SettingFragment in a set order: first the fields of its BaseFragment part through the
 * supertype injector, then mRequest and mPrefs, each asked fresh from its provider on every call.
 * The injector and both providers are fixed once and shared by every fragment this object fills,
 * so whether fragments share one NetworkRequest or Prefs rests on those providers.
 */
package com.dorvelia.fragments;

import com.dorvelia.network.NetworkRequest;
import com.dorvelia.utils.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<NetworkRequest> mRequestProvider;
  private final Provider<Prefs> mPrefsProvider;

  public SettingFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<NetworkRequest> mRequestProvider, Provider<Prefs> mPrefsProvider) {
    // These checks run only when assertions are enabled; otherwise a null is stored and fails at
    // the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mRequestProvider != null;
    this.mRequestProvider = mRequestProvider;
    assert mPrefsProvider != null;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mRequest = mRequestProvider.get();
    instance.mPrefs = mPrefsProvider.get();
  }

  public static MembersInjector<SettingFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<NetworkRequest> mRequestProvider, Provider<Prefs> mPrefsProvider) {
    return new SettingFragment_MembersInjector(supertypeInjector, mRequestProvider, mPrefsProvider);
  }
}
