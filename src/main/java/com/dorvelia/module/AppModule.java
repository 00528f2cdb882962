/*
 * Dagger module that builds the app-wide objects from the single App instance passed to its
 * constructor. Methods marked @Singleton run at most once per component. provideApplication is
 * unscoped, but it returns the same stored App on each call.
 */
package com.dorvelia.module;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;
import com.dorvelia.R;
import com.dorvelia.main.App;
import com.dorvelia.network.NetworkRequest;
import com.dorvelia.utils.Prefs;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides
    public Application provideApplication() {
        return app;
    }

    @Provides
    @Singleton
    Prefs prefs() {
        return Prefs.with(app);
    }

    @Provides
    @Singleton
    NetworkRequest request() {
        return new NetworkRequest(app);
    }

    @Provides
    @Singleton
    Picasso getPicasso() {
        return Picasso.with(app);
    }

    @Provides
    @Singleton
    LayoutInflater getLayoutInflater() {
        // Uses the application context, so the inflater is not bound to any one activity.
        return (LayoutInflater) app.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Provides
    @Singleton
    MixpanelAPI getMixPanel() {
        // The analytics token is read from a string resource.
        return MixpanelAPI.getInstance(app, app.getString(R.string.maxpanel_token));
    }
}
