/*
 * Supplies the MixpanelAPI from AppModule.getMixPanel on each get, holding only the module; a null
 * result throws NullPointerException at lookup instead of reaching the injected field.
 */
package com.dorvelia.module;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

public final class AppModule_GetMixPanelFactory implements Factory<MixpanelAPI> {
  private final AppModule module;

  public AppModule_GetMixPanelFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MixpanelAPI get() {
    MixpanelAPI provided = module.getMixPanel();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MixpanelAPI> create(AppModule module) {
    return new AppModule_GetMixPanelFactory(module);
  }
}
