/*
 * Supplies the NetworkRequest by calling AppModule.request on each get; whether callers share one
 * instance depends on that method, and a null return throws NullPointerException instead of being
 * injected.
 */
package com.dorvelia.module;

import com.dorvelia.network.NetworkRequest;

import dagger.internal.Factory;

public final class AppModule_RequestFactory implements Factory<NetworkRequest> {
  private final AppModule module;

  public AppModule_RequestFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkRequest get() {
    NetworkRequest provided = module.request();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NetworkRequest> create(AppModule module) {
    return new AppModule_RequestFactory(module);
  }
}
