/*
 * Supplies UnlockDialog with its AccountSettingsUseCase. On each injectMembers call it asks the
 * stored provider for a value and writes that value straight into the dialog's accSettingsUC
 * field.
 */
package com.solvatro.bookbreaksmobile.ui.dialogs;

import com.solvatro.bookbreaksmobile.usecases.AccountSettingsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnlockDialog_MembersInjector implements MembersInjector<UnlockDialog> {
  private final Provider<AccountSettingsUseCase> accSettingsUCProvider;

  public UnlockDialog_MembersInjector(Provider<AccountSettingsUseCase> accSettingsUCProvider) {
    this.accSettingsUCProvider = accSettingsUCProvider;
  }

  public static MembersInjector<UnlockDialog> create(
      Provider<AccountSettingsUseCase> accSettingsUCProvider) {
    return new UnlockDialog_MembersInjector(accSettingsUCProvider);
  }

  @Override
  public void injectMembers(UnlockDialog instance) {
    injectAccSettingsUC(instance, accSettingsUCProvider.get());
  }

  /**
   * The value is assigned with no null check, so a null argument leaves the field null.
   */
  public static void injectAccSettingsUC(UnlockDialog instance,
      AccountSettingsUseCase accSettingsUC) {
    instance.accSettingsUC = accSettingsUC;
  }
}
