/*
 * Supplies the app context, wrapped in a WeakReference, by calling AppModule.provideAppContext
 * each time get runs and rejecting a null result.
 */
package com.solvatro.bookbreaksmobile.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

public final class AppModule_ProvideAppContextFactory implements Factory<WeakReference<Context>> {
  private final AppModule module;

  public AppModule_ProvideAppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WeakReference<Context> get() {
    return provideAppContext(module);
  }

  public static AppModule_ProvideAppContextFactory create(AppModule module) {
    return new AppModule_ProvideAppContextFactory(module);
  }

  /**
   * Callers can use this static form without a factory instance. If the module returns null, it
   * throws a NullPointerException with the message below.
   */
  public static WeakReference<Context> provideAppContext(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
