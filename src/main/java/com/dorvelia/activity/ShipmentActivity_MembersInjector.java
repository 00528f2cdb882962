/*
 * Fills the injected fields of ShipmentActivity. injectMembers first runs the BaseActivity
 * injector, then sets mRequest and mPanel from their providers. create is a static factory with
 * the same arguments as the constructor.
 */
package com.dorvelia.activity;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.dorvelia.network.NetworkRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShipmentActivity_MembersInjector implements MembersInjector<ShipmentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetworkRequest> mRequestProvider;
  private final Provider<MixpanelAPI> mPanelProvider;

  /**
   * These null checks are assert statements, so they have effect only when assertions are enabled.
   */
  public ShipmentActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, 
      Provider<NetworkRequest> mRequestProvider, Provider<MixpanelAPI> mPanelProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mRequestProvider != null;
    this.mRequestProvider = mRequestProvider;
    assert mPanelProvider != null;
    this.mPanelProvider = mPanelProvider;
  }

  @Override
  public void injectMembers(ShipmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mRequest = mRequestProvider.get();
    instance.mPanel = mPanelProvider.get();
  }

  public static MembersInjector<ShipmentActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, 
      Provider<NetworkRequest> mRequestProvider, Provider<MixpanelAPI> mPanelProvider) {
    return new ShipmentActivity_MembersInjector(supertypeInjector, mRequestProvider, mPanelProvider);
  }
}
