/*
 * Injects AppData, GetBooksUseCase and FirebaseAnalytics into a SearchViewModel using Dagger's
 * MembersInjector. Each injectMembers call asks every stored Provider for a value and routes it
 * through a static method that assigns the matching field, so those fields must be reachable from
 * this package.
 */
package com.solvatro.bookbreaksmobile.ui.screens.search;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvatro.bookbreaksmobile.models.AppData;
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchViewModel_MembersInjector implements MembersInjector<SearchViewModel> {
  private final Provider<AppData> appDataProvider;

  private final Provider<GetBooksUseCase> getBooksUCProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * No validation happens here; a null Provider shows up later as a NullPointerException inside
   * injectMembers.
   */
  public SearchViewModel_MembersInjector(Provider<AppData> appDataProvider,
      Provider<GetBooksUseCase> getBooksUCProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.appDataProvider = appDataProvider;
    this.getBooksUCProvider = getBooksUCProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<SearchViewModel> create(Provider<AppData> appDataProvider,
      Provider<GetBooksUseCase> getBooksUCProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new SearchViewModel_MembersInjector(appDataProvider, getBooksUCProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(SearchViewModel instance) {
    // Fields are set one after another in this order; if a get throws, the earlier fields stay
    // assigned.
    injectAppData(instance, appDataProvider.get());
    injectGetBooksUC(instance, getBooksUCProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectAppData(SearchViewModel instance, AppData appData) {
    instance.appData = appData;
  }

  public static void injectGetBooksUC(SearchViewModel instance, GetBooksUseCase getBooksUC) {
    instance.getBooksUC = getBooksUC;
  }

  public static void injectFirebaseAnalytics(SearchViewModel instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
