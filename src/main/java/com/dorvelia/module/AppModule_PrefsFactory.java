/*
 * Supplies Prefs from AppModule.prefs on every get without caching it here; null is refused with a
 * NullPointerException, so this path never hands out a null Prefs.
 */
package com.dorvelia.module;

import com.dorvelia.utils.Prefs;

import dagger.internal.Factory;

public final class AppModule_PrefsFactory implements Factory<Prefs> {
  private final AppModule module;

  public AppModule_PrefsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Prefs get() {
    Prefs provided = module.prefs();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Prefs> create(AppModule module) {
    return new AppModule_PrefsFactory(module);
  }
}
