/*
 * Produces ShareBookUseCase, whose single dependency is FirebaseAnalytics. get resolves
 * firebaseAnalyticsProvider and hands the value to UseCaseModule.provideShareBookUseCase, then
 * rejects a null result with a NullPointerException.
 */
package com.solvatro.bookbreaksmobile.dagger.modules;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvatro.bookbreaksmobile.usecases.ShareBookUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideShareBookUseCaseFactory
    implements Factory<ShareBookUseCase> {
  private final UseCaseModule module;

  /**
   * Asked once per get. Building this use case never calls the context, Services or AppData
   * providers.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public UseCaseModule_ProvideShareBookUseCaseFactory(
      UseCaseModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public ShareBookUseCase get() {
    return provideShareBookUseCase(module, firebaseAnalyticsProvider.get());
  }

  public static UseCaseModule_ProvideShareBookUseCaseFactory create(
      UseCaseModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new UseCaseModule_ProvideShareBookUseCaseFactory(module, firebaseAnalyticsProvider);
  }

  /**
   * Each call asks the module again, so any reuse of a single use case is decided by the module,
   * not here.
   */
  public static ShareBookUseCase provideShareBookUseCase(
      UseCaseModule instance, FirebaseAnalytics firebaseAnalytics) {
    return Preconditions.checkNotNull(
        instance.provideShareBookUseCase(firebaseAnalytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
