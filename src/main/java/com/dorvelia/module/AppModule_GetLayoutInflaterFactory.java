/*
 * Supplies a LayoutInflater by asking AppModule.getLayoutInflater anew on each get, keeping no
 * copy itself; a null result throws right here, so a missing inflater fails at lookup rather than
 * where it is later used.
 */
package com.dorvelia.module;

import android.view.LayoutInflater;

import dagger.internal.Factory;

public final class AppModule_GetLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final AppModule module;

  public AppModule_GetLayoutInflaterFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    LayoutInflater provided = module.getLayoutInflater();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LayoutInflater> create(AppModule module) {
    return new AppModule_GetLayoutInflaterFactory(module);
  }
}
