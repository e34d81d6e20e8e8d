/*
 * Creates a CheckNetworkConnectionUseCase whose only input is AppData. get resolves
 * appDataProvider and hands the result to UseCaseModule.provideCheckInternetConnectionUseCase,
 * rejecting a null return with a NullPointerException.
 */
package com.solvatro.bookbreaksmobile.dagger.modules;

import com.solvatro.bookbreaksmobile.models.AppData;
import com.solvatro.bookbreaksmobile.usecases.CheckNetworkConnectionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideCheckInternetConnectionUseCaseFactory
    implements Factory<CheckNetworkConnectionUseCase> {
  private final UseCaseModule module;

  /**
   * Read on each get, so building this use case also pays for whatever the AppData provider does
   * to produce its value.
   */
  private final Provider<AppData> appDataProvider;

  public UseCaseModule_ProvideCheckInternetConnectionUseCaseFactory(
      UseCaseModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public CheckNetworkConnectionUseCase get() {
    return provideCheckInternetConnectionUseCase(module, appDataProvider.get());
  }

  public static UseCaseModule_ProvideCheckInternetConnectionUseCaseFactory create(
      UseCaseModule module, Provider<AppData> appDataProvider) {
    return new UseCaseModule_ProvideCheckInternetConnectionUseCaseFactory(module, appDataProvider);
  }

  /**
   * The appData argument is forwarded unchecked. Only the module's result goes through the null
   * check.
   */
  public static CheckNetworkConnectionUseCase provideCheckInternetConnectionUseCase(
      UseCaseModule instance, AppData appData) {
    return Preconditions.checkNotNull(
        instance.provideCheckInternetConnectionUseCase(appData),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
