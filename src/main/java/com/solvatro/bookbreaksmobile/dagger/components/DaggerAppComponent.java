/*
 * Dagger's implementation of AppComponent. The builder takes the two modules, initialize wraps
 * each module factory in a DoubleCheck provider, and the expose methods and inject only call get
 * on those providers. AppData and FirebaseAnalytics are both built from the one context provider,
 * and Services is built from the one cached Retrofit client.
 */
package com.solvatro.bookbreaksmobile.dagger.components;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvatro.bookbreaksmobile.CustomApplication;
import com.solvatro.bookbreaksmobile.CustomApplication_MembersInjector;
import com.solvatro.bookbreaksmobile.dagger.modules.AppModule;
import com.solvatro.bookbreaksmobile.dagger.modules.AppModule_ProvideAppContextFactory;
import com.solvatro.bookbreaksmobile.dagger.modules.AppModule_ProvideAppDataFactory;
import com.solvatro.bookbreaksmobile.dagger.modules.AppModule_ProvidesFirebaseAnalyticsFactory;
import com.solvatro.bookbreaksmobile.dagger.modules.NetModule;
import com.solvatro.bookbreaksmobile.dagger.modules.NetModule_ProvideRetrofitClientFactory;
import com.solvatro.bookbreaksmobile.dagger.modules.NetModule_ProvideServicesFactory;
import com.solvatro.bookbreaksmobile.models.AppData;
import com.solvatro.bookbreaksmobile.network.Services;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger implementation class for {@link AppComponent}.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every binding is @Singleton, so each provider is a DoubleCheck and hands out one instance for
   * the life of this component.
   */
  private Provider<WeakReference<Context>> provideAppContextProvider;
  private Provider<AppData> provideAppDataProvider;
  private Provider<Retrofit> provideRetrofitClientProvider;
  private Provider<Services> provideServicesProvider;
  private Provider<FirebaseAnalytics> providesFirebaseAnalyticsProvider;

  /**
   * Private, so instances come only from Builder.build after its module checks.
   */
  private DaggerAppComponent(
      AppModule appModuleParam,
      NetModule netModuleParam) {
    initialize(appModuleParam, netModuleParam);
  }

  /**
   * Set appModule, optionally netModule, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final NetModule netModuleParam) {
    // Nothing is built here; the Retrofit client is created on the first Services get().
    this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModuleParam));
    // Must come after the context provider line, because this factory and the Firebase one take
    // that provider as an argument; reversing the order would pass them null.
    this.provideAppDataProvider = DoubleCheck.provider(AppModule_ProvideAppDataFactory.create(appModuleParam, provideAppContextProvider));
    this.provideRetrofitClientProvider = DoubleCheck.provider(NetModule_ProvideRetrofitClientFactory.create(netModuleParam));
    // Services receives the cached Retrofit provider, so every get returns one Services built on
    // one client.
    this.provideServicesProvider = DoubleCheck.provider(NetModule_ProvideServicesFactory.create(netModuleParam, provideRetrofitClientProvider));
    this.providesFirebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvidesFirebaseAnalyticsFactory.create(appModuleParam, provideAppContextProvider));
  }

  @Override
  public void inject(CustomApplication app) {
    // The instance returned by the helper is ignored, since inject returns nothing.
    injectCustomApplication(app);
  }

  @Override
  public AppData exposeAppData() {
    return provideAppDataProvider.get();
  }

  @Override
  public Services exposeServices() {
    return provideServicesProvider.get();
  }

  @Override
  public WeakReference<Context> exposeContext() {
    // Returns the same WeakReference that AppModule was built with.
    return provideAppContextProvider.get();
  }

  @Override
  public FirebaseAnalytics exposeFirebase() {
    return providesFirebaseAnalyticsProvider.get();
  }

  private CustomApplication injectCustomApplication(CustomApplication instance) {
    // Uses the same DoubleCheck as exposeAppData, so the application and every caller of
    // exposeAppData share one AppData.
    CustomApplication_MembersInjector.injectAppData(instance, provideAppDataProvider.get());
    return instance;
  }

  /**
   * This builds instances of the component, using the builder pattern in Java.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModuleParam) {
      // checkNotNull throws at once on null, so a null module is reported here and not at build.
      this.appModule = Preconditions.checkNotNull(appModuleParam);
      return this;
    }

    public Builder netModule(NetModule netModuleParam) {
      this.netModule = Preconditions.checkNotNull(netModuleParam);
      return this;
    }

    /**
     * AppModule has no default, since it needs the context; NetModule falls back to a fresh one.
     */
    public AppComponent build() {
      // Throws IllegalStateException if appModule was never set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerAppComponent(
          appModule,
          netModule);
    }
  }
}
