/*
 * Injects MainActivity's CheckAccountLockedUseCase: each time injectMembers runs, it fetches a
 * value from the provider and assigns it to checkAccountLockedUC. The activity cannot rely on that
 * field until injection has run on it.
 */
package com.solvatro.bookbreaksmobile.ui.screens;

import com.solvatro.bookbreaksmobile.usecases.CheckAccountLockedUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<CheckAccountLockedUseCase> checkAccountLockedUCProvider;

  public MainActivity_MembersInjector(
      Provider<CheckAccountLockedUseCase> checkAccountLockedUCProvider) {
    this.checkAccountLockedUCProvider = checkAccountLockedUCProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<CheckAccountLockedUseCase> checkAccountLockedUCProvider) {
    return new MainActivity_MembersInjector(checkAccountLockedUCProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectCheckAccountLockedUC(instance, checkAccountLockedUCProvider.get());
  }

  /**
   * Because this is static, the field can be set on an existing activity without building an
   * injector.
   */
  public static void injectCheckAccountLockedUC(MainActivity instance,
      CheckAccountLockedUseCase checkAccountLockedUC) {
    instance.checkAccountLockedUC = checkAccountLockedUC;
  }
}
