/*
 * Injects NavigationDrawerFragment for Dagger: BaseFragment's fields through the supertype
 * injector, then mPrefs from its provider, which gives logout the Prefs it writes to. A null
 * fragment throws NullPointerException; the constructor's asserts act only with assertions
 * enabled.
 */
package com.dorvelia.fragments;

import com.dorvelia.utils.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<Prefs> mPrefsProvider;

  public NavigationDrawerFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<Prefs> mPrefsProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPrefsProvider != null;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection, so the binding's scope decides whether this is the
    // same Prefs other screens use.
    instance.mPrefs = mPrefsProvider.get();
  }

  public static MembersInjector<NavigationDrawerFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<Prefs> mPrefsProvider) {
    return new NavigationDrawerFragment_MembersInjector(supertypeInjector, mPrefsProvider);
  }
}
