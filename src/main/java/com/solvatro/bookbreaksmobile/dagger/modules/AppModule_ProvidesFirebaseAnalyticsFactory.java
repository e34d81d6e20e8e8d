/*
 * Obtains a FirebaseAnalytics instance on each get call. The weak context comes from
 * contextProvider and is handed to AppModule.providesFirebaseAnalytics, whose result must be
 * non-null or a NullPointerException is thrown.
 */
package com.solvatro.bookbreaksmobile.dagger.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class AppModule_ProvidesFirebaseAnalyticsFactory
    implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  /**
   * Supplies the WeakReference<Context> argument. It is called once for each get and its value is
   * never cached here.
   */
  private final Provider<WeakReference<Context>> contextProvider;

  public AppModule_ProvidesFirebaseAnalyticsFactory(
      AppModule module, Provider<WeakReference<Context>> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return providesFirebaseAnalytics(module, contextProvider.get());
  }

  public static AppModule_ProvidesFirebaseAnalyticsFactory create(
      AppModule module, Provider<WeakReference<Context>> contextProvider) {
    return new AppModule_ProvidesFirebaseAnalyticsFactory(module, contextProvider);
  }

  /**
   * Static entry point that skips the provider. Passing null as the module throws a
   * NullPointerException when the method is invoked on it.
   */
  public static FirebaseAnalytics providesFirebaseAnalytics(
      AppModule instance, WeakReference<Context> context) {
    return Preconditions.checkNotNull(
        instance.providesFirebaseAnalytics(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
