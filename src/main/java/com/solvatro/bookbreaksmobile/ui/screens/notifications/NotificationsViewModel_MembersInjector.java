/*
 * Fills the three use-case fields of a NotificationsViewModel through Dagger's MembersInjector
 * contract. The constructor or create captures one Provider per dependency, and injectMembers
 * pulls a value from each and passes it to the matching static method, which writes the view
 * model's field directly; those fields therefore cannot be private.
 */
package com.solvatro.bookbreaksmobile.ui.screens.notifications;

import com.solvatro.bookbreaksmobile.usecases.AccountSettingsUseCase;
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase;
import com.solvatro.bookbreaksmobile.usecases.GetNotificationsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsViewModel_MembersInjector implements MembersInjector<NotificationsViewModel> {
  /**
   * Supplies a GetNotificationsUseCase, despite the messages wording in the field it fills.
   */
  private final Provider<GetNotificationsUseCase> getMessagesUCProvider;

  private final Provider<AccountSettingsUseCase> accSettingsUCProvider;

  private final Provider<GetBooksUseCase> getBooksUCProvider;

  /**
   * Providers are kept without null checks, so a null one fails only when injectMembers calls get
   * on it.
   */
  public NotificationsViewModel_MembersInjector(
      Provider<GetNotificationsUseCase> getMessagesUCProvider, Provider<AccountSettingsUseCase> accSettingsUCProvider, Provider<GetBooksUseCase> getBooksUCProvider) {
    this.getMessagesUCProvider = getMessagesUCProvider;
    this.accSettingsUCProvider = accSettingsUCProvider;
    this.getBooksUCProvider = getBooksUCProvider;
  }

  public static MembersInjector<NotificationsViewModel> create(
      Provider<GetNotificationsUseCase> getMessagesUCProvider, Provider<AccountSettingsUseCase> accSettingsUCProvider, Provider<GetBooksUseCase> getBooksUCProvider) {
    return new NotificationsViewModel_MembersInjector(getMessagesUCProvider, accSettingsUCProvider, getBooksUCProvider);
  }

  @Override
  public void injectMembers(NotificationsViewModel instance) {
    // Values are requested at injection time, so whether instances are shared depends on how each
    // Provider is bound.
    injectGetMessagesUC(instance, getMessagesUCProvider.get());
    injectAccSettingsUC(instance, accSettingsUCProvider.get());
    injectGetBooksUC(instance, getBooksUCProvider.get());
  }

  public static void injectGetMessagesUC(NotificationsViewModel instance,
      GetNotificationsUseCase getMessagesUC) {
    instance.getMessagesUC = getMessagesUC;
  }

  public static void injectAccSettingsUC(NotificationsViewModel instance,
      AccountSettingsUseCase accSettingsUC) {
    instance.accSettingsUC = accSettingsUC;
  }

  public static void injectGetBooksUC(NotificationsViewModel instance, GetBooksUseCase getBooksUC) {
    instance.getBooksUC = getBooksUC;
  }
}
