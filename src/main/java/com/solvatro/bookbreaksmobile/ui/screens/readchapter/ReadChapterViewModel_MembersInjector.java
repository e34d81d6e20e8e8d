/*
 * Sets the AppData, Services, FirebaseAnalytics and GetBooksUseCase fields of a
 * ReadChapterViewModel via Dagger's MembersInjector. Providers captured at construction are read
 * once per injectMembers call, and each value goes through a static inject method that assigns the
 * field directly. The static methods can also be called alone to set one field.
 */
package com.solvatro.bookbreaksmobile.ui.screens.readchapter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvatro.bookbreaksmobile.models.AppData;
import com.solvatro.bookbreaksmobile.network.Services;
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadChapterViewModel_MembersInjector implements MembersInjector<ReadChapterViewModel> {
  private final Provider<AppData> appDataProvider;

  private final Provider<Services> serviceProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<GetBooksUseCase> getBooksUCProvider;

  /**
   * Argument order matches create, so swapping two same-typed arguments would not compile, but any
   * reordering of the shown parameters must be mirrored there.
   */
  public ReadChapterViewModel_MembersInjector(Provider<AppData> appDataProvider,
      Provider<Services> serviceProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<GetBooksUseCase> getBooksUCProvider) {
    this.appDataProvider = appDataProvider;
    this.serviceProvider = serviceProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.getBooksUCProvider = getBooksUCProvider;
  }

  public static MembersInjector<ReadChapterViewModel> create(Provider<AppData> appDataProvider,
      Provider<Services> serviceProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<GetBooksUseCase> getBooksUCProvider) {
    return new ReadChapterViewModel_MembersInjector(appDataProvider, serviceProvider, firebaseAnalyticsProvider, getBooksUCProvider);
  }

  @Override
  public void injectMembers(ReadChapterViewModel instance) {
    // A null instance throws NullPointerException at this first write, leaving no field set; a
    // throwing Provider leaves the fields already written in place.
    injectAppData(instance, appDataProvider.get());
    injectService(instance, serviceProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectGetBooksUC(instance, getBooksUCProvider.get());
  }

  public static void injectAppData(ReadChapterViewModel instance, AppData appData) {
    instance.appData = appData;
  }

  /**
   * Fills the field named service with the Services dependency.
   */
  public static void injectService(ReadChapterViewModel instance, Services service) {
    instance.service = service;
  }

  public static void injectFirebaseAnalytics(ReadChapterViewModel instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectGetBooksUC(ReadChapterViewModel instance, GetBooksUseCase getBooksUC) {
    instance.getBooksUC = getBooksUC;
  }
}
