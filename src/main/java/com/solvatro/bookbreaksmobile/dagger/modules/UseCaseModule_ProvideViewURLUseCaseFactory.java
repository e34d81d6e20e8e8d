/*
 * Returns a ViewURLUseCase straight from UseCaseModule.provideViewURLUseCase, with no other
 * dependencies, and throws a NullPointerException if the module returns null.
 */
package com.solvatro.bookbreaksmobile.dagger.modules;

import com.solvatro.bookbreaksmobile.usecases.ViewURLUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvideViewURLUseCaseFactory
    implements Factory<ViewURLUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvideViewURLUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public ViewURLUseCase get() {
    return provideViewURLUseCase(module);
  }

  public static UseCaseModule_ProvideViewURLUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvideViewURLUseCaseFactory(module);
  }

  /**
   * Static form callable without a factory. A null module argument fails with a
   * NullPointerException on the method call.
   */
  public static ViewURLUseCase provideViewURLUseCase(UseCaseModule instance) {
    return Preconditions.checkNotNull(
        instance.provideViewURLUseCase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
