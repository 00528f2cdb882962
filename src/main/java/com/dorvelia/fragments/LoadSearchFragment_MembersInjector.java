/*
 * Injects LoadSearchFragment for Dagger: BaseFragment's fields first through the supertype
 * injector, then mInflater from a LayoutInflater provider. The constructor's asserts act only when
 * assertions are enabled, and create is a static factory for the same object.
 */
package com.dorvelia.fragments;

import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadSearchFragment_MembersInjector implements MembersInjector<LoadSearchFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<LayoutInflater> mInflaterProvider;

  public LoadSearchFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<LayoutInflater> mInflaterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mInflaterProvider != null;
    this.mInflaterProvider = mInflaterProvider;
  }

  @Override
  public void injectMembers(LoadSearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This inflater comes from the provider's binding, not from the one passed to onCreateView.
    instance.mInflater = mInflaterProvider.get();
  }

  public static MembersInjector<LoadSearchFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<LayoutInflater> mInflaterProvider) {
    return new LoadSearchFragment_MembersInjector(supertypeInjector, mInflaterProvider);
  }
}
