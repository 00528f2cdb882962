/*
 * Fills the fragment's injected fields. It first runs the parent type's injector, then takes the
 * network request object and the analytics client from their providers and assigns them to the two
 * fields. The constructor asserts that all three dependencies are non-null, and create is a static
 * factory that builds the injector from them.
 */
package com.dorvelia.fragments;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.dorvelia.network.NetworkRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveLoadFragment_MembersInjector implements MembersInjector<SaveLoadFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<NetworkRequest> mNetworkRequestProvider;
  private final Provider<MixpanelAPI> mPanelProvider;

  public SaveLoadFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, 
      Provider<NetworkRequest> mNetworkRequestProvider, 
      Provider<MixpanelAPI> mPanelProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mNetworkRequestProvider != null;
    this.mNetworkRequestProvider = mNetworkRequestProvider;
    assert mPanelProvider != null;
    this.mPanelProvider = mPanelProvider;
  }

  /**
   * A null instance is rejected with NullPointerException before any provider is called; the
   * supertype runs first so the parent's fields are set before this class's fields.
   */
  @Override
  public void injectMembers(SaveLoadFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mNetworkRequest = mNetworkRequestProvider.get();
    instance.mPanel = mPanelProvider.get();
  }

  public static MembersInjector<SaveLoadFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, 
      Provider<NetworkRequest> mNetworkRequestProvider, 
      Provider<MixpanelAPI> mPanelProvider) {
    return new SaveLoadFragment_MembersInjector(supertypeInjector, mNetworkRequestProvider, mPanelProvider);
  }
}
