/*
 * Assembles RegisterForNotificationsUseCase from the weak context, Services and AppData. On each
 * get the three providers are resolved in that order and their values passed to
 * UseCaseModule.provideRegisterForPushNotificationsUseCase. A null result throws a
 * NullPointerException.
 */
package com.solvatro.bookbreaksmobile.dagger.modules;

import android.content.Context;

import com.solvatro.bookbreaksmobile.models.AppData;
import com.solvatro.bookbreaksmobile.network.Services;
import com.solvatro.bookbreaksmobile.usecases.RegisterForNotificationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class UseCaseModule_ProvideRegisterForPushNotificationsUseCaseFactory
    implements Factory<RegisterForNotificationsUseCase> {
  private final UseCaseModule module;

  private final Provider<WeakReference<Context>> contextProvider;

  private final Provider<Services> servicesProvider;

  private final Provider<AppData> appDataProvider;

  /**
   * Holds providers only, so nothing is resolved until get. create passes the same four arguments
   * in the same order.
   */
  public UseCaseModule_ProvideRegisterForPushNotificationsUseCaseFactory(
      UseCaseModule module,
      Provider<WeakReference<Context>> contextProvider,
      Provider<Services> servicesProvider,
      Provider<AppData> appDataProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.servicesProvider = servicesProvider;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public RegisterForNotificationsUseCase get() {
    // Left-to-right evaluation asks for the context first, then services, then appData. If one
    // provider throws, the later ones are not asked.
    return provideRegisterForPushNotificationsUseCase(
        module, contextProvider.get(), servicesProvider.get(), appDataProvider.get());
  }

  public static UseCaseModule_ProvideRegisterForPushNotificationsUseCaseFactory create(
      UseCaseModule module,
      Provider<WeakReference<Context>> contextProvider,
      Provider<Services> servicesProvider,
      Provider<AppData> appDataProvider) {
    return new UseCaseModule_ProvideRegisterForPushNotificationsUseCaseFactory(
        module, contextProvider, servicesProvider, appDataProvider);
  }

  /**
   * Static form for callers holding ready values. The three arguments are forwarded without
   * checks; only the module's return value is tested for null.
   */
  public static RegisterForNotificationsUseCase provideRegisterForPushNotificationsUseCase(
      UseCaseModule instance, WeakReference<Context> context, Services services, AppData appData) {
    return Preconditions.checkNotNull(
        instance.provideRegisterForPushNotificationsUseCase(context, services, appData),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
