/*
 * Fills the injected fields of a NavigationAdapter. injectMembers first runs the injector for the
 * RecyclerView.Adapter supertype, then sets mLayoutInflater from its provider. create is the
 * static factory that builds this injector. The null checks on both dependencies are Java asserts,
 * which run only when assertions are enabled.
 */
package com.dorvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationAdapter_MembersInjector implements MembersInjector<NavigationAdapter> {
  private final MembersInjector<RecyclerView.Adapter<NavigationAdapter.MyHolder>> supertypeInjector;
  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  public NavigationAdapter_MembersInjector(
      MembersInjector<RecyclerView.Adapter<NavigationAdapter.MyHolder>> supertypeInjector,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
  }

  @Override
  public void injectMembers(NavigationAdapter instance) {
    // A null adapter is rejected with a NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so one shared inflater or a new one each time
    // depends on its binding.
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }

  public static MembersInjector<NavigationAdapter> create(
      MembersInjector<RecyclerView.Adapter<NavigationAdapter.MyHolder>> supertypeInjector, 
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    return new NavigationAdapter_MembersInjector(supertypeInjector, mLayoutInflaterProvider);
  }
}
