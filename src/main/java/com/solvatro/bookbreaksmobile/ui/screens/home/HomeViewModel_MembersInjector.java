/*
 * Populates HomeViewModel's five dependency fields from Dagger providers: app data plus the books,
 * notification-registration, notification-fetch and account-settings use cases. The constructor
 * and create only keep the providers. Later, injectMembers calls get() on each provider in field
 * order and routes the result through that field's static inject method. If a provider throws, the
 * fields after it keep their prior values. The fields are written directly, so they must remain
 * accessible from this package.
 */
package com.solvatro.bookbreaksmobile.ui.screens.home;

import com.solvatro.bookbreaksmobile.models.AppData;
import com.solvatro.bookbreaksmobile.usecases.AccountSettingsUseCase;
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase;
import com.solvatro.bookbreaksmobile.usecases.GetNotificationsUseCase;
import com.solvatro.bookbreaksmobile.usecases.RegisterForNotificationsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<AppData> appDataProvider;

  private final Provider<GetBooksUseCase> getBooksUCProvider;

  private final Provider<RegisterForNotificationsUseCase> registerForNotificationsUCProvider;

  private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private final Provider<AccountSettingsUseCase> accSettingsUCProvider;

  public HomeViewModel_MembersInjector(Provider<AppData> appDataProvider,
      Provider<GetBooksUseCase> getBooksUCProvider,
      Provider<RegisterForNotificationsUseCase> registerForNotificationsUCProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<AccountSettingsUseCase> accSettingsUCProvider) {
    this.appDataProvider = appDataProvider;
    this.getBooksUCProvider = getBooksUCProvider;
    this.registerForNotificationsUCProvider = registerForNotificationsUCProvider;
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.accSettingsUCProvider = accSettingsUCProvider;
  }

  /**
   * Equivalent to calling the constructor with the same five providers in the same order.
   */
  public static MembersInjector<HomeViewModel> create(Provider<AppData> appDataProvider,
      Provider<GetBooksUseCase> getBooksUCProvider,
      Provider<RegisterForNotificationsUseCase> registerForNotificationsUCProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<AccountSettingsUseCase> accSettingsUCProvider) {
    return new HomeViewModel_MembersInjector(appDataProvider, getBooksUCProvider, registerForNotificationsUCProvider, getNotificationsUseCaseProvider, accSettingsUCProvider);
  }

  /**
   * This class sets none of the view model's fields until this method runs on an existing
   * instance.
   */
  @Override
  public void injectMembers(HomeViewModel instance) {
    injectAppData(instance, appDataProvider.get());
    injectGetBooksUC(instance, getBooksUCProvider.get());
    injectRegisterForNotificationsUC(instance, registerForNotificationsUCProvider.get());
    injectGetNotificationsUseCase(instance, getNotificationsUseCaseProvider.get());
    injectAccSettingsUC(instance, accSettingsUCProvider.get());
  }

  public static void injectAppData(HomeViewModel instance, AppData appData) {
    instance.appData = appData;
  }

  public static void injectGetBooksUC(HomeViewModel instance, GetBooksUseCase getBooksUC) {
    instance.getBooksUC = getBooksUC;
  }

  /**
   * The static setters let a caller replace one dependency without a full injection pass.
   */
  public static void injectRegisterForNotificationsUC(HomeViewModel instance,
      RegisterForNotificationsUseCase registerForNotificationsUC) {
    instance.registerForNotificationsUC = registerForNotificationsUC;
  }

  public static void injectGetNotificationsUseCase(HomeViewModel instance,
      GetNotificationsUseCase getNotificationsUseCase) {
    instance.getNotificationsUseCase = getNotificationsUseCase;
  }

  /**
   * This is last in the injection order, so it is assigned only after the four earlier providers
   * succeed.
   */
  public static void injectAccSettingsUC(HomeViewModel instance,
      AccountSettingsUseCase accSettingsUC) {
    instance.accSettingsUC = accSettingsUC;
  }
}
