/*
 * Declares the singleton-scoped Dagger component built from AppModule, listing each activity,
 * fragment, adapter and other class that may ask for field injection. Each inject overload fills
 * the @Inject fields of the object passed in from the module's providers. Callers must invoke it
 * themselves before reading those fields.
 */
package com.dorvelia.module;

import com.dorvelia.activity.EquipmentActivity;
import com.dorvelia.activity.LoginActivity;
import com.dorvelia.activity.SearchResultActivity;
import com.dorvelia.activity.ShipmentActivity;
import com.dorvelia.activity.SplashActivity;
import com.dorvelia.adapter.EquipmentAdapter;
import com.dorvelia.adapter.NavigationAdapter;
import com.dorvelia.adapter.SearchResultAdapter;
import com.dorvelia.fragments.EquipmentFragment;
import com.dorvelia.fragments.FeedbackFragment;
import com.dorvelia.fragments.LoadSearchFragment;
import com.dorvelia.fragments.NavigationDrawerFragment;
import com.dorvelia.fragments.ProfileFragment;
import com.dorvelia.fragments.SaveLoadFragment;
import com.dorvelia.fragments.SettingFragment;
import com.dorvelia.main.App;
import com.dorvelia.network.NetworkRequest;

import dagger.Component;

import javax.inject.Singleton;

@Singleton @Component(modules = {AppModule.class})
public interface AppComponent {


    void inject(App application);

    void inject(SplashActivity splashActivity);

    void inject(NetworkRequest networkRequest);

    void inject(NavigationAdapter navigationAdapter);

    void inject(EquipmentActivity equipmentActivity);

    void inject(ShipmentActivity shipmentActivity);

    void inject(LoginActivity loginActivity);

    void inject(SearchResultActivity searchResultActivity);

    void inject(NavigationDrawerFragment navigationDrawerFragment);

    void inject(LoadSearchFragment loadSearchFragment);

    void inject(SaveLoadFragment saveLoadFragment);

    void inject(SettingFragment settingFragment);

    void inject(EquipmentAdapter equipmentAdapter);

    void inject(ProfileFragment profileFragment);

    void inject(EquipmentFragment equipmentFragment);

    void inject(FeedbackFragment feedbackFragment);

    void inject(SearchResultAdapter searchResultAdapter);
}
