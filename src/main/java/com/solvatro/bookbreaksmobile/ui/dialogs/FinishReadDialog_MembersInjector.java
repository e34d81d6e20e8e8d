/*
 * Sets the two injectable fields of FinishReadDialog from Dagger providers. Each injectMembers
 * call asks every provider for a value and assigns viewURLUC and then firebaseAnalytics. Whether
 * repeated calls return the same objects depends on how the providers are scoped. The static
 * inject methods write one field directly, so those fields must be visible within this package.
 */
package com.solvatro.bookbreaksmobile.ui.dialogs;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvatro.bookbreaksmobile.usecases.ViewURLUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishReadDialog_MembersInjector implements MembersInjector<FinishReadDialog> {
  private final Provider<ViewURLUseCase> viewURLUCProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public FinishReadDialog_MembersInjector(Provider<ViewURLUseCase> viewURLUCProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.viewURLUCProvider = viewURLUCProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  /**
   * Static factory that gives the same injector as calling the constructor.
   */
  public static MembersInjector<FinishReadDialog> create(
      Provider<ViewURLUseCase> viewURLUCProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FinishReadDialog_MembersInjector(viewURLUCProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(FinishReadDialog instance) {
    injectViewURLUC(instance, viewURLUCProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectViewURLUC(FinishReadDialog instance, ViewURLUseCase viewURLUC) {
    instance.viewURLUC = viewURLUC;
  }

  public static void injectFirebaseAnalytics(FinishReadDialog instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
