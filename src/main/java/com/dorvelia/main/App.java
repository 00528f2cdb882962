package com.dorvelia.main;

import android.app.Application;

import com.dorvelia.module.AppComponent;
import com.dorvelia.module.AppModule;
import com.dorvelia.module.DaggerAppComponent;

/**
 * Holds the one application-wide Dagger graph that every screen injects itself from.
 */
public class App extends Application {

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        component.inject(this);
    }

    public AppComponent component() {
        return component;
    }
}
