/*
 * Supplies GetBooksUseCase by combining AppData and Services. get resolves appDataProvider before
 * servicesProvider, then passes both values to UseCaseModule.provideGetBooksUseCase and rejects a
 * null result with a NullPointerException.
 */
package com.solvatro.bookbreaksmobile.dagger.modules;

import com.solvatro.bookbreaksmobile.models.AppData;
import com.solvatro.bookbreaksmobile.network.Services;
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetBooksUseCaseFactory
    implements Factory<GetBooksUseCase> {
  private final UseCaseModule module;

  private final Provider<AppData> appDataProvider;

  private final Provider<Services> servicesProvider;

  /**
   * Parameter order is AppData first, then Services, and create forwards them in that same order.
   * Swapping them would not compile because the provider types differ.
   */
  public UseCaseModule_ProvideGetBooksUseCaseFactory(
      UseCaseModule module, Provider<AppData> appDataProvider, Provider<Services> servicesProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public GetBooksUseCase get() {
    // Arguments are evaluated left to right, so if the AppData provider throws, the Services
    // provider is never called.
    return provideGetBooksUseCase(module, appDataProvider.get(), servicesProvider.get());
  }

  public static UseCaseModule_ProvideGetBooksUseCaseFactory create(
      UseCaseModule module, Provider<AppData> appDataProvider, Provider<Services> servicesProvider) {
    return new UseCaseModule_ProvideGetBooksUseCaseFactory(module, appDataProvider, servicesProvider);
  }

  public static GetBooksUseCase provideGetBooksUseCase(
      UseCaseModule instance, AppData appData, Services services) {
    return Preconditions.checkNotNull(
        instance.provideGetBooksUseCase(appData, services),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
