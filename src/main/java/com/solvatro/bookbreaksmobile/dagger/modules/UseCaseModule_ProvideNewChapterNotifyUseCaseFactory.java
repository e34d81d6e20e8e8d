/*
 * Builds a NewChapterNotifyUseCase from the weak app context only. get resolves contextProvider
 * and passes the WeakReference to UseCaseModule.provideNewChapterNotifyUseCase, rejecting a null
 * return with a NullPointerException.
 */
package com.solvatro.bookbreaksmobile.dagger.modules;

import android.content.Context;

import com.solvatro.bookbreaksmobile.usecases.NewChapterNotifyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class UseCaseModule_ProvideNewChapterNotifyUseCaseFactory
    implements Factory<NewChapterNotifyUseCase> {
  private final UseCaseModule module;

  /**
   * Yields a WeakReference rather than a Context, so its referent may already be cleared. Nothing
   * here checks for that; only the module's result is null-checked.
   */
  private final Provider<WeakReference<Context>> contextProvider;

  public UseCaseModule_ProvideNewChapterNotifyUseCaseFactory(
      UseCaseModule module, Provider<WeakReference<Context>> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewChapterNotifyUseCase get() {
    return provideNewChapterNotifyUseCase(module, contextProvider.get());
  }

  public static UseCaseModule_ProvideNewChapterNotifyUseCaseFactory create(
      UseCaseModule module, Provider<WeakReference<Context>> contextProvider) {
    return new UseCaseModule_ProvideNewChapterNotifyUseCaseFactory(module, contextProvider);
  }

  /**
   * The context argument is passed straight to the module. The null check applies only to the
   * returned use case.
   */
  public static NewChapterNotifyUseCase provideNewChapterNotifyUseCase(
      UseCaseModule instance, WeakReference<Context> context) {
    return Preconditions.checkNotNull(
        instance.provideNewChapterNotifyUseCase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
