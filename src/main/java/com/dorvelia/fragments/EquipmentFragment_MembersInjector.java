/*
 * Fills EquipmentFragment's injected fields for Dagger. It first runs everything BaseFragment
 * declares through the supertype injector, then sets mRequest from its provider. create is a
 * static factory for the same object.
 */
package com.dorvelia.fragments;

import com.dorvelia.network.NetworkRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipmentFragment_MembersInjector implements MembersInjector<EquipmentFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<NetworkRequest> mRequestProvider;

  public EquipmentFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<NetworkRequest> mRequestProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument appears later
    // as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mRequestProvider != null;
    this.mRequestProvider = mRequestProvider;
  }

  @Override
  public void injectMembers(EquipmentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection, so its binding's scope decides whether fragments
    // share one NetworkRequest.
    instance.mRequest = mRequestProvider.get();
  }

  public static MembersInjector<EquipmentFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<NetworkRequest> mRequestProvider) {
    return new EquipmentFragment_MembersInjector(supertypeInjector, mRequestProvider);
  }
}
