/*
 * Chains two providers. get first asks retrofitClientProvider for a Retrofit client, then hands it
 * to NetModule.provideServices to obtain the Services object, rejecting a null result.
 */
package com.solvatro.bookbreaksmobile.dagger.modules;

import com.solvatro.bookbreaksmobile.network.Services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideServicesFactory implements Factory<Services> {
  private final NetModule module;

  /**
   * Read inside get, so each request for Services also runs whatever work this provider does to
   * return a client.
   */
  private final Provider<Retrofit> retrofitClientProvider;

  public NetModule_ProvideServicesFactory(
      NetModule module, Provider<Retrofit> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public Services get() {
    return provideServices(module, retrofitClientProvider.get());
  }

  public static NetModule_ProvideServicesFactory create(
      NetModule module, Provider<Retrofit> retrofitClientProvider) {
    return new NetModule_ProvideServicesFactory(module, retrofitClientProvider);
  }

  /**
   * The retrofitClient argument is forwarded as given. Only the module's return value is checked
   * for null.
   */
  public static Services provideServices(NetModule instance, Retrofit retrofitClient) {
    return Preconditions.checkNotNull(
        instance.provideServices(retrofitClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
