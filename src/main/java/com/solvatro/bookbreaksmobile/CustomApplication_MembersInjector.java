/*
 * Dagger members injector for CustomApplication: it takes an AppData from its provider and writes
 * it into the instance.
 */
package com.solvatro.bookbreaksmobile;

import com.solvatro.bookbreaksmobile.models.AppData;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets CustomApplication.appData on the running application. The lateinit field is public, so it
 * is assigned directly.
 */
public final class CustomApplication_MembersInjector implements MembersInjector<CustomApplication> {
  private final Provider<AppData> appDataProvider;

  public CustomApplication_MembersInjector(Provider<AppData> appDataProvider) {
    this.appDataProvider = appDataProvider;
  }

  public static MembersInjector<CustomApplication> create(Provider<AppData> appDataProvider) {
    return new CustomApplication_MembersInjector(appDataProvider);
  }

  @Override
  public void injectMembers(CustomApplication instance) {
    // Each call asks the provider again, so whether instances repeat depends on the provider the
    // caller passed in.
    injectAppData(instance, appDataProvider.get());
  }

  /**
   * Static so DaggerAppComponent can inject with its own provider without building an injector
   * object.
   */
  public static void injectAppData(CustomApplication instance, AppData appData) {
    instance.appData = appData;
  }
}
