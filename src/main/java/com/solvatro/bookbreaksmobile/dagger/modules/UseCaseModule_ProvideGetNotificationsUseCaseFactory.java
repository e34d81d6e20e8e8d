/*
 * Provides GetNotificationsUseCase from the Services object alone. get resolves servicesProvider
 * and passes the result to UseCaseModule.provideGetNotificationsUseCase, throwing a
 * NullPointerException if null comes back.
 */
package com.solvatro.bookbreaksmobile.dagger.modules;

import com.solvatro.bookbreaksmobile.network.Services;
import com.solvatro.bookbreaksmobile.usecases.GetNotificationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetNotificationsUseCaseFactory
    implements Factory<GetNotificationsUseCase> {
  private final UseCaseModule module;

  /**
   * The only dependency. Unlike the books use case, no AppData is involved, so this factory never
   * calls an AppData provider.
   */
  private final Provider<Services> servicesProvider;

  public UseCaseModule_ProvideGetNotificationsUseCaseFactory(
      UseCaseModule module, Provider<Services> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public GetNotificationsUseCase get() {
    return provideGetNotificationsUseCase(module, servicesProvider.get());
  }

  public static UseCaseModule_ProvideGetNotificationsUseCaseFactory create(
      UseCaseModule module, Provider<Services> servicesProvider) {
    return new UseCaseModule_ProvideGetNotificationsUseCaseFactory(module, servicesProvider);
  }

  /**
   * Callers that already hold a Services object can use this static form directly and skip the
   * provider.
   */
  public static GetNotificationsUseCase provideGetNotificationsUseCase(
      UseCaseModule instance, Services services) {
    return Preconditions.checkNotNull(
        instance.provideGetNotificationsUseCase(services),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
