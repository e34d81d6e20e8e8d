/*
 * Produces a CheckAccountLockedUseCase with no dependency beyond the module. get calls
 * UseCaseModule.provideCheckAccountLockedUseCase directly and throws a NullPointerException if it
 * returns null.
 */
package com.solvatro.bookbreaksmobile.dagger.modules;

import com.solvatro.bookbreaksmobile.usecases.CheckAccountLockedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvideCheckAccountLockedUseCaseFactory
    implements Factory<CheckAccountLockedUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvideCheckAccountLockedUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public CheckAccountLockedUseCase get() {
    return provideCheckAccountLockedUseCase(module);
  }

  public static UseCaseModule_ProvideCheckAccountLockedUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvideCheckAccountLockedUseCaseFactory(module);
  }

  /**
   * Usable without a factory instance. Each call asks the module afresh, so any sharing of one use
   * case object is up to the module.
   */
  public static CheckAccountLockedUseCase provideCheckAccountLockedUseCase(UseCaseModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCheckAccountLockedUseCase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
