/*
 * Fills the injected fields of an EquipmentAdapter. injectMembers first applies the superclass
 * injector, then sets mLayoutInflater from its provider. create is the static factory. Both
 * dependencies are checked for null only by asserts, which run only when assertions are enabled.
 */
package com.dorvelia.adapter;

import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipmentAdapter_MembersInjector implements MembersInjector<EquipmentAdapter> {
  private final MembersInjector<BaseExpandableListAdapter> supertypeInjector;
  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  public EquipmentAdapter_MembersInjector(
      MembersInjector<BaseExpandableListAdapter> supertypeInjector,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
  }

  @Override
  public void injectMembers(EquipmentAdapter instance) {
    // A null instance is rejected before either injector touches anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether adapters share one inflater depends on how
    // the provider is bound.
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }

  public static MembersInjector<EquipmentAdapter> create(
      MembersInjector<BaseExpandableListAdapter> supertypeInjector, 
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    return new EquipmentAdapter_MembersInjector(supertypeInjector, mLayoutInflaterProvider);
  }
}
