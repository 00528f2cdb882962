/*
 * Fills the injected fields of SearchResultActivity. injectMembers first runs the BaseActivity
 * injector, then assigns mNetworkRequest and mMixPanel from their providers. create is a static
 * factory that takes the same three arguments as the constructor.
 */
package com.dorvelia.activity;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.dorvelia.network.NetworkRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActivity_MembersInjector implements MembersInjector<SearchResultActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetworkRequest> mNetworkRequestProvider;
  private final Provider<MixpanelAPI> mMixPanelProvider;

  /**
   * The null checks are assert statements, so they only run when assertions are enabled.
   */
  public SearchResultActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, 
      Provider<NetworkRequest> mNetworkRequestProvider, Provider<MixpanelAPI> mMixPanelProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mNetworkRequestProvider != null;
    this.mNetworkRequestProvider = mNetworkRequestProvider;
    assert mMixPanelProvider != null;
    this.mMixPanelProvider = mMixPanelProvider;
  }

  @Override
  public void injectMembers(SearchResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mNetworkRequest = mNetworkRequestProvider.get();
    instance.mMixPanel = mMixPanelProvider.get();
  }

  public static MembersInjector<SearchResultActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, 
      Provider<NetworkRequest> mNetworkRequestProvider, Provider<MixpanelAPI> mMixPanelProvider) {
    return new SearchResultActivity_MembersInjector(supertypeInjector, mNetworkRequestProvider, mMixPanelProvider);
  }
}
