/*
 * Assembles an AccountSettingsUseCase from four dependencies. On each get it resolves the weak
 * context, FirebaseAnalytics, Services and AppData providers, then passes all four values to
 * UseCaseModule.provideAccountSettingsUseCase. Every provider is evaluated before the module is
 * invoked, so the order matters only if those providers have side effects or throw. A null result
 * from the module throws a NullPointerException.
 */
package com.solvatro.bookbreaksmobile.dagger.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvatro.bookbreaksmobile.models.AppData;
import com.solvatro.bookbreaksmobile.network.Services;
import com.solvatro.bookbreaksmobile.usecases.AccountSettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class UseCaseModule_ProvideAccountSettingsUseCaseFactory
    implements Factory<AccountSettingsUseCase> {
  private final UseCaseModule module;

  private final Provider<WeakReference<Context>> contextProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Services> servicesProvider;

  private final Provider<AppData> appDataProvider;

  /**
   * Stores providers rather than values, so nothing is resolved until get runs. create forwards
   * its arguments in this same order.
   */
  public UseCaseModule_ProvideAccountSettingsUseCaseFactory(
      UseCaseModule module,
      Provider<WeakReference<Context>> contextProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Services> servicesProvider,
      Provider<AppData> appDataProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.servicesProvider = servicesProvider;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public AccountSettingsUseCase get() {
    // Java evaluates these arguments left to right, so contextProvider runs first and
    // appDataProvider last. An exception in any provider stops the later ones from being called.
    return provideAccountSettingsUseCase(
        module,
        contextProvider.get(),
        firebaseAnalyticsProvider.get(),
        servicesProvider.get(),
        appDataProvider.get());
  }

  public static UseCaseModule_ProvideAccountSettingsUseCaseFactory create(
      UseCaseModule module,
      Provider<WeakReference<Context>> contextProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Services> servicesProvider,
      Provider<AppData> appDataProvider) {
    return new UseCaseModule_ProvideAccountSettingsUseCaseFactory(
        module, contextProvider, firebaseAnalyticsProvider, servicesProvider, appDataProvider);
  }

  /**
   * Static form for callers that already hold the four values. The values are forwarded unchecked,
   * and only the use case returned by the module is null-checked.
   */
  public static AccountSettingsUseCase provideAccountSettingsUseCase(
      UseCaseModule instance,
      WeakReference<Context> context,
      FirebaseAnalytics firebaseAnalytics,
      Services services,
      AppData appData) {
    return Preconditions.checkNotNull(
        instance.provideAccountSettingsUseCase(context, firebaseAnalytics, services, appData),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
