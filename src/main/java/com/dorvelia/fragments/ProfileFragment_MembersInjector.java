/*
 * Injects ProfileFragment for Dagger: BaseFragment's fields through the supertype injector, then
 * mRequest from its NetworkRequest provider. A null fragment is rejected with
 * NullPointerException, the constructor's asserts act only when assertions are enabled, and create
 * is a static factory.
 */
package com.dorvelia.fragments;

import com.dorvelia.network.NetworkRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<NetworkRequest> mRequestProvider;

  public ProfileFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<NetworkRequest> mRequestProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mRequestProvider != null;
    this.mRequestProvider = mRequestProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This must be set before onViewCreated, which calls getInstance on it; ProfileFragment
    // injects itself in onCreate for that reason.
    instance.mRequest = mRequestProvider.get();
  }

  public static MembersInjector<ProfileFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<NetworkRequest> mRequestProvider) {
    return new ProfileFragment_MembersInjector(supertypeInjector, mRequestProvider);
  }
}
