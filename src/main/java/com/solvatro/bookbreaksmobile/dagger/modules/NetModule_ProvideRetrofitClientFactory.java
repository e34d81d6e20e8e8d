/*
 * Returns the Retrofit client from NetModule.provideRetrofitClient on each get, with no input
 * other than the module itself, and throws a NullPointerException if the module yields null.
 */
package com.solvatro.bookbreaksmobile.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitClientFactory implements Factory<Retrofit> {
  private final NetModule module;

  public NetModule_ProvideRetrofitClientFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitClient(module);
  }

  public static NetModule_ProvideRetrofitClientFactory create(NetModule module) {
    return new NetModule_ProvideRetrofitClientFactory(module);
  }

  /**
   * Each call asks the module again. This class holds no cached client, so reuse depends on what
   * the module returns.
   */
  public static Retrofit provideRetrofitClient(NetModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
