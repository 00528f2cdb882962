/*
 * Implements AppComponent by wiring AppModule's factories into cached providers and then into
 * per-class members injectors. The Builder requires an AppModule, and build passes it to the
 * constructor. The constructor's initialize step creates every provider first and then the
 * injectors that read from them. Each inject overload only forwards the target to its stored
 * injector, which sets that class's fields from the shared providers. As a result, all targets see
 * the same Prefs, NetworkRequest, LayoutInflater and MixpanelAPI instances per component.
 */
package com.dorvelia.module;

import android.view.LayoutInflater;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.dorvelia.activity.EquipmentActivity;
import com.dorvelia.activity.EquipmentActivity_MembersInjector;
import com.dorvelia.activity.LoginActivity;
import com.dorvelia.activity.LoginActivity_MembersInjector;
import com.dorvelia.activity.SearchResultActivity;
import com.dorvelia.activity.SearchResultActivity_MembersInjector;
import com.dorvelia.activity.ShipmentActivity;
import com.dorvelia.activity.ShipmentActivity_MembersInjector;
import com.dorvelia.activity.SplashActivity;
import com.dorvelia.activity.SplashActivity_MembersInjector;
import com.dorvelia.adapter.EquipmentAdapter;
import com.dorvelia.adapter.EquipmentAdapter_MembersInjector;
import com.dorvelia.adapter.NavigationAdapter;
import com.dorvelia.adapter.NavigationAdapter_MembersInjector;
import com.dorvelia.adapter.SearchResultAdapter;
import com.dorvelia.adapter.SearchResultAdapter_MembersInjector;
import com.dorvelia.fragments.EquipmentFragment;
import com.dorvelia.fragments.EquipmentFragment_MembersInjector;
import com.dorvelia.fragments.FeedbackFragment;
import com.dorvelia.fragments.FeedbackFragment_MembersInjector;
import com.dorvelia.fragments.LoadSearchFragment;
import com.dorvelia.fragments.LoadSearchFragment_MembersInjector;
import com.dorvelia.fragments.NavigationDrawerFragment;
import com.dorvelia.fragments.NavigationDrawerFragment_MembersInjector;
import com.dorvelia.fragments.ProfileFragment;
import com.dorvelia.fragments.ProfileFragment_MembersInjector;
import com.dorvelia.fragments.SaveLoadFragment;
import com.dorvelia.fragments.SaveLoadFragment_MembersInjector;
import com.dorvelia.fragments.SettingFragment;
import com.dorvelia.fragments.SettingFragment_MembersInjector;
import com.dorvelia.main.App;
import com.dorvelia.network.NetworkRequest;
import com.dorvelia.network.NetworkRequest_MembersInjector;
import com.dorvelia.utils.Prefs;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Fields are assigned once in initialize and not changed afterwards. Each provider wraps one
 * AppModule method, and each injector knows which providers its target class needs.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Prefs> prefsProvider;
  private Provider<NetworkRequest> requestProvider;
  private MembersInjector<SplashActivity> splashActivityMembersInjector;
  private MembersInjector<NetworkRequest> networkRequestMembersInjector;
  private Provider<LayoutInflater> getLayoutInflaterProvider;
  private MembersInjector<NavigationAdapter> navigationAdapterMembersInjector;
  private Provider<MixpanelAPI> getMixPanelProvider;
  private MembersInjector<EquipmentActivity> equipmentActivityMembersInjector;
  private MembersInjector<ShipmentActivity> shipmentActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<SearchResultActivity> searchResultActivityMembersInjector;

  private MembersInjector<NavigationDrawerFragment> navigationDrawerFragmentMembersInjector;

  private MembersInjector<LoadSearchFragment> loadSearchFragmentMembersInjector;

  private MembersInjector<SaveLoadFragment> saveLoadFragmentMembersInjector;

  private MembersInjector<SettingFragment> settingFragmentMembersInjector;

  private MembersInjector<EquipmentAdapter> equipmentAdapterMembersInjector;

  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  private MembersInjector<EquipmentFragment> equipmentFragmentMembersInjector;

  private MembersInjector<FeedbackFragment> feedbackFragmentMembersInjector;

  private MembersInjector<SearchResultAdapter> searchResultAdapterMembersInjector;
  /**
   * Private, so instances come only through Builder.build, which has already checked that
   * appModule is set.
   */
  private DaggerAppComponent(Builder builder) {
    // Java asserts run only when enabled at runtime, so this check does not replace the null check
    // in build.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: callers chain appModule(...) and then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field must be assigned before any injector that takes it is
   * created, because the injectors receive the provider objects at creation, and reordering would
   * pass null. ScopedProvider wraps each factory so the module method runs at most once and later
   * calls return the cached object.
   */
  private void initialize(final Builder builder) {
    this.prefsProvider = ScopedProvider.create(AppModule_PrefsFactory.create(builder.appModule));
    this.requestProvider = ScopedProvider.create(AppModule_RequestFactory.create(builder.appModule));
    // The noOp argument is the supertype injector, so no inherited @Inject fields are filled. This
    // injector supplies Prefs and NetworkRequest from the shared providers.
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(MembersInjectors.noOp(), prefsProvider, requestProvider);
    // Fills a NetworkRequest's Prefs field when inject(NetworkRequest) is called. The
    // requestProvider above builds its own instance through the module's constructor call instead.
    this.networkRequestMembersInjector = NetworkRequest_MembersInjector.create(prefsProvider);
    // The inflater provider is shared by the navigation, search-result and equipment adapters and
    // by the load-search fragment.
    this.getLayoutInflaterProvider = ScopedProvider.create(AppModule_GetLayoutInflaterFactory.create(builder.appModule));
    this.navigationAdapterMembersInjector = NavigationAdapter_MembersInjector.create(MembersInjectors.noOp(), getLayoutInflaterProvider);
    // MixpanelAPI is cached too, so the equipment, shipment and search-result activities and the
    // save-load fragment all log through one instance.
    this.getMixPanelProvider = ScopedProvider.create(AppModule_GetMixPanelFactory.create(builder.appModule));
    this.equipmentActivityMembersInjector = EquipmentActivity_MembersInjector.create(MembersInjectors.noOp(), requestProvider, prefsProvider, getMixPanelProvider);
    this.shipmentActivityMembersInjector = ShipmentActivity_MembersInjector.create(MembersInjectors.noOp(),requestProvider,getMixPanelProvider);
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(MembersInjectors.noOp(),prefsProvider,requestProvider);
    this.searchResultActivityMembersInjector = SearchResultActivity_MembersInjector.create(MembersInjectors.noOp(),requestProvider,getMixPanelProvider);
    this.navigationDrawerFragmentMembersInjector = NavigationDrawerFragment_MembersInjector.create(MembersInjectors.noOp(),prefsProvider);
    this.loadSearchFragmentMembersInjector = LoadSearchFragment_MembersInjector.create(MembersInjectors.noOp(),getLayoutInflaterProvider);
    this.saveLoadFragmentMembersInjector = SaveLoadFragment_MembersInjector.create(MembersInjectors.noOp(),requestProvider,getMixPanelProvider);
    this.settingFragmentMembersInjector = SettingFragment_MembersInjector.create(MembersInjectors.noOp(),requestProvider,prefsProvider);
    this.equipmentAdapterMembersInjector = EquipmentAdapter_MembersInjector.create(MembersInjectors.noOp(),getLayoutInflaterProvider);
    this.profileFragmentMembersInjector = ProfileFragment_MembersInjector.create(MembersInjectors.noOp(),requestProvider);
    this.equipmentFragmentMembersInjector = EquipmentFragment_MembersInjector.create(MembersInjectors.noOp(),requestProvider);
    this.feedbackFragmentMembersInjector = FeedbackFragment_MembersInjector.create(MembersInjectors.noOp(),requestProvider);
    this.searchResultAdapterMembersInjector = SearchResultAdapter_MembersInjector.create(MembersInjectors.noOp(),getLayoutInflaterProvider);
  }

  @Override
  public void inject(App app) {
    // App goes through a no-op injector, so calling this sets no fields on the application object.
    MembersInjectors.noOp().injectMembers(app);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    // Each inject overload below follows this pattern: it delegates to the matching injector,
    // which asks its providers for values at call time. The first call may therefore run the
    // module method, and later calls reuse the cached result.
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(NetworkRequest networkRequest) {
    networkRequestMembersInjector.injectMembers(networkRequest);
  }

  @Override
  public void inject(NavigationAdapter navigationAdapter) {
    navigationAdapterMembersInjector.injectMembers(navigationAdapter);
  }

  @Override
  public void inject(EquipmentActivity equipmentActivity) {
    equipmentActivityMembersInjector.injectMembers(equipmentActivity);
  }

  @Override
  public void inject(ShipmentActivity shipmentActivity) {
    shipmentActivityMembersInjector.injectMembers(shipmentActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(SearchResultActivity searchResultActivity) {
    searchResultActivityMembersInjector.injectMembers(searchResultActivity);
  }

  @Override
  public void inject(NavigationDrawerFragment navigationDrawerFragment) {
    navigationDrawerFragmentMembersInjector.injectMembers(navigationDrawerFragment);
  }

  @Override
  public void inject(LoadSearchFragment loadSearchFragment) {
    loadSearchFragmentMembersInjector.injectMembers(loadSearchFragment);
  }

  @Override
  public void inject(SaveLoadFragment saveLoadFragment) {
    saveLoadFragmentMembersInjector.injectMembers(saveLoadFragment);
  }

  @Override
  public void inject(SettingFragment settingFragment) {
    settingFragmentMembersInjector.injectMembers(settingFragment);
  }

  @Override
  public void inject(EquipmentAdapter equipmentAdapter) {
    equipmentAdapterMembersInjector.injectMembers(equipmentAdapter);
  }
  @Override
  public void inject(ProfileFragment profileFragment) {
    profileFragmentMembersInjector.injectMembers(profileFragment);
  }

  @Override
  public void inject(EquipmentFragment equipmentFragment) {
    equipmentFragmentMembersInjector.injectMembers(equipmentFragment);
  }

  @Override
  public void inject(FeedbackFragment feedbackFragment) {
    feedbackFragmentMembersInjector.injectMembers(feedbackFragment);
  }

  @Override
  public void inject(SearchResultAdapter searchResultAdapter) {
    searchResultAdapterMembersInjector.injectMembers(searchResultAdapter);
  }
  /**
   * Holds the one required module until build. appModule may be set again to replace the earlier
   * value before build is called.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      // Building without a module fails fast here rather than later as a null factory argument in
      // initialize.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at the setter, so a null module is reported at the call that supplied it.
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      // Returns this so calls can be chained.
      return this;
    }
  }
}
