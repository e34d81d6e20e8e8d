/*
 * Builds AppData in two steps: get first pulls the weak context from contextProvider, then passes
 * it to AppModule.provideAppData. A null return from the module is rejected with a
 * NullPointerException.
 */
package com.solvatro.bookbreaksmobile.dagger.modules;

import android.content.Context;

import com.solvatro.bookbreaksmobile.models.AppData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class AppModule_ProvideAppDataFactory implements Factory<AppData> {
  private final AppModule module;

  /**
   * This provider is read inside get, not at construction, so the context is fetched only when
   * AppData is requested, and again on every request.
   */
  private final Provider<WeakReference<Context>> contextProvider;

  public AppModule_ProvideAppDataFactory(
      AppModule module, Provider<WeakReference<Context>> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppData get() {
    return provideAppData(module, contextProvider.get());
  }

  public static AppModule_ProvideAppDataFactory create(
      AppModule module, Provider<WeakReference<Context>> contextProvider) {
    return new AppModule_ProvideAppDataFactory(module, contextProvider);
  }

  /**
   * The context argument is passed through unchecked. Only the module's return value goes through
   * the null check.
   */
  public static AppData provideAppData(AppModule instance, WeakReference<Context> context) {
    return Preconditions.checkNotNull(
        instance.provideAppData(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
