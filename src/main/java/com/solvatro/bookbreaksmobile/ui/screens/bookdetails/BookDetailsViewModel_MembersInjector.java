/*
 * Fills the six dependency fields of BookDetailsViewModel from Dagger providers: app data, the
 * book, URL, share and new-chapter use cases, and FirebaseAnalytics. Construction only stores the
 * providers, so no dependency is fetched until injectMembers runs. That method calls get() on each
 * provider and passes the result to the matching static inject method in a fixed order. A provider
 * may create objects on demand, so each injectMembers call can produce new instances unless the
 * binding is scoped. The view model's fields are assigned directly, so they must stay visible to
 * this package.
 */
package com.solvatro.bookbreaksmobile.ui.screens.bookdetails;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvatro.bookbreaksmobile.models.AppData;
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase;
import com.solvatro.bookbreaksmobile.usecases.NewChapterNotifyUseCase;
import com.solvatro.bookbreaksmobile.usecases.ShareBookUseCase;
import com.solvatro.bookbreaksmobile.usecases.ViewURLUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailsViewModel_MembersInjector implements MembersInjector<BookDetailsViewModel> {
  private final Provider<AppData> appDataProvider;

  private final Provider<GetBooksUseCase> getBookUCProvider;

  private final Provider<ViewURLUseCase> viewUrlUCProvider;

  private final Provider<ShareBookUseCase> shareUCProvider;

  private final Provider<NewChapterNotifyUseCase> newChapNotifyUCProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public BookDetailsViewModel_MembersInjector(Provider<AppData> appDataProvider,
      Provider<GetBooksUseCase> getBookUCProvider, Provider<ViewURLUseCase> viewUrlUCProvider,
      Provider<ShareBookUseCase> shareUCProvider,
      Provider<NewChapterNotifyUseCase> newChapNotifyUCProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.appDataProvider = appDataProvider;
    this.getBookUCProvider = getBookUCProvider;
    this.viewUrlUCProvider = viewUrlUCProvider;
    this.shareUCProvider = shareUCProvider;
    this.newChapNotifyUCProvider = newChapNotifyUCProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<BookDetailsViewModel> create(Provider<AppData> appDataProvider,
      Provider<GetBooksUseCase> getBookUCProvider, Provider<ViewURLUseCase> viewUrlUCProvider,
      Provider<ShareBookUseCase> shareUCProvider,
      Provider<NewChapterNotifyUseCase> newChapNotifyUCProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new BookDetailsViewModel_MembersInjector(appDataProvider, getBookUCProvider, viewUrlUCProvider, shareUCProvider, newChapNotifyUCProvider, firebaseAnalyticsProvider);
  }

  /**
   * The get() calls run in field order. If a provider throws, injection stops there and the fields
   * after it are left unassigned by this call.
   */
  @Override
  public void injectMembers(BookDetailsViewModel instance) {
    injectAppData(instance, appDataProvider.get());
    injectGetBookUC(instance, getBookUCProvider.get());
    injectViewUrlUC(instance, viewUrlUCProvider.get());
    injectShareUC(instance, shareUCProvider.get());
    injectNewChapNotifyUC(instance, newChapNotifyUCProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Each static setter overwrites its field unconditionally, so calling one after injectMembers
   * replaces the injected value.
   */
  public static void injectAppData(BookDetailsViewModel instance, AppData appData) {
    instance.appData = appData;
  }

  public static void injectGetBookUC(BookDetailsViewModel instance, GetBooksUseCase getBookUC) {
    instance.getBookUC = getBookUC;
  }

  public static void injectViewUrlUC(BookDetailsViewModel instance, ViewURLUseCase viewUrlUC) {
    instance.viewUrlUC = viewUrlUC;
  }

  public static void injectShareUC(BookDetailsViewModel instance, ShareBookUseCase shareUC) {
    instance.shareUC = shareUC;
  }

  public static void injectNewChapNotifyUC(BookDetailsViewModel instance,
      NewChapterNotifyUseCase newChapNotifyUC) {
    instance.newChapNotifyUC = newChapNotifyUC;
  }

  public static void injectFirebaseAnalytics(BookDetailsViewModel instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
