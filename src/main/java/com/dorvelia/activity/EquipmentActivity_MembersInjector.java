/*
 * Fills EquipmentActivity's injected fields. The BaseActivity injector runs first, then the
 * network request, prefs and Mixpanel fields are each taken from their own provider.
 */
package com.dorvelia.activity;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.dorvelia.network.NetworkRequest;
import com.dorvelia.utils.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipmentActivity_MembersInjector implements MembersInjector<EquipmentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetworkRequest> mNetworkRequestProvider;
  private final Provider<Prefs> mPrefProvider;
  private final Provider<MixpanelAPI> mMixPanelProvider;

  public EquipmentActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<NetworkRequest> mNetworkRequestProvider, Provider<Prefs> mPrefProvider, Provider<MixpanelAPI> mMixPanelProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mNetworkRequestProvider != null;
    this.mNetworkRequestProvider = mNetworkRequestProvider;
    assert mPrefProvider != null;
    this.mPrefProvider = mPrefProvider;
    assert mMixPanelProvider != null;
    this.mMixPanelProvider = mMixPanelProvider;
  }

  @Override
  public void injectMembers(EquipmentActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // get is called again on every injection, so whether the activity receives a shared or a new
    // instance depends on each provider's binding.
    instance.mNetworkRequest = mNetworkRequestProvider.get();
    instance.mPref = mPrefProvider.get();
    instance.mMixPanel = mMixPanelProvider.get();
  }

  public static MembersInjector<EquipmentActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<NetworkRequest> mNetworkRequestProvider, Provider<Prefs> mPrefProvider, Provider<MixpanelAPI> mMixPanelProvider) {  
      return new EquipmentActivity_MembersInjector(supertypeInjector, mNetworkRequestProvider, mPrefProvider, mMixPanelProvider);
  }
}
