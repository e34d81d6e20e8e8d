/*
 * Supplies a SettingsViewModel with its AccountSettingsUseCase and NewChapterNotifyUseCase through
 * Dagger's MembersInjector. injectMembers reads both Providers and assigns the fields through the
 * two static methods, which can also be used alone.
 */
package com.solvatro.bookbreaksmobile.ui.screens.settings;

import com.solvatro.bookbreaksmobile.usecases.AccountSettingsUseCase;
import com.solvatro.bookbreaksmobile.usecases.NewChapterNotifyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<AccountSettingsUseCase> accSettingsUCProvider;

  private final Provider<NewChapterNotifyUseCase> newChapNotifyUCProvider;

  public SettingsViewModel_MembersInjector(Provider<AccountSettingsUseCase> accSettingsUCProvider,
      Provider<NewChapterNotifyUseCase> newChapNotifyUCProvider) {
    this.accSettingsUCProvider = accSettingsUCProvider;
    this.newChapNotifyUCProvider = newChapNotifyUCProvider;
  }

  public static MembersInjector<SettingsViewModel> create(
      Provider<AccountSettingsUseCase> accSettingsUCProvider,
      Provider<NewChapterNotifyUseCase> newChapNotifyUCProvider) {
    return new SettingsViewModel_MembersInjector(accSettingsUCProvider, newChapNotifyUCProvider);
  }

  @Override
  public void injectMembers(SettingsViewModel instance) {
    // Each Provider is queried on every call, so injecting the same view model twice replaces both
    // fields with whatever the Providers return then.
    injectAccSettingsUC(instance, accSettingsUCProvider.get());
    injectNewChapNotifyUC(instance, newChapNotifyUCProvider.get());
  }

  public static void injectAccSettingsUC(SettingsViewModel instance,
      AccountSettingsUseCase accSettingsUC) {
    instance.accSettingsUC = accSettingsUC;
  }

  public static void injectNewChapNotifyUC(SettingsViewModel instance,
      NewChapterNotifyUseCase newChapNotifyUC) {
    instance.newChapNotifyUC = newChapNotifyUC;
  }
}
