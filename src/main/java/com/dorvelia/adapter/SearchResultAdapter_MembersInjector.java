/*
 * Fills the dependency fields of a SearchResultAdapter. injectMembers first hands the instance to
 * the injector for its RecyclerView.Adapter supertype, then sets mLayoutInflater from a Provider.
 * The static create method and the constructor build the same object, which keeps both
 * collaborators for every later injection.
 */
package com.dorvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultAdapter_MembersInjector
    implements MembersInjector<SearchResultAdapter> {
  private final MembersInjector<RecyclerView.Adapter<SearchResultAdapter.MyViewHolder>>
      supertypeInjector;
  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  public SearchResultAdapter_MembersInjector(
      MembersInjector<RecyclerView.Adapter<SearchResultAdapter.MyViewHolder>> supertypeInjector,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and the NullPointerException surfaces later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
  }

  @Override
  public void injectMembers(SearchResultAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether several adapters share one inflater depends
    // on how the provider is scoped.
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }

  public static MembersInjector<SearchResultAdapter> create(
      MembersInjector<RecyclerView.Adapter<SearchResultAdapter.MyViewHolder>> supertypeInjector,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    return new SearchResultAdapter_MembersInjector(supertypeInjector, mLayoutInflaterProvider);
  }
}
