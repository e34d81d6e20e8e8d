/*
 * Supplies use-case objects and app-wide objects to the main activity, the view models and the
 * dialogs through Dagger field injection. The Builder takes an optional UseCaseModule and a
 * required AppComponent, and the constructor runs initialize to create one provider per
 * dependency. Use-case providers are wrapped in DoubleCheck, so each use case is built on its
 * first request and then shared by every target this component injects. The AppData, Services,
 * Context and FirebaseAnalytics values are not cached here. Every lookup asks the AppComponent
 * again and fails with a NullPointerException if it returns null.
 */
package com.solvatro.bookbreaksmobile.dagger.components;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule;
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule_ProvideAccountSettingsUseCaseFactory;
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule_ProvideCheckAccountLockedUseCaseFactory;
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule_ProvideGetBooksUseCaseFactory;
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule_ProvideGetNotificationsUseCaseFactory;
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule_ProvideNewChapterNotifyUseCaseFactory;
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule_ProvideRegisterForPushNotificationsUseCaseFactory;
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule_ProvideShareBookUseCaseFactory;
import com.solvatro.bookbreaksmobile.dagger.modules.UseCaseModule_ProvideViewURLUseCaseFactory;
import com.solvatro.bookbreaksmobile.models.AppData;
import com.solvatro.bookbreaksmobile.network.Services;
import com.solvatro.bookbreaksmobile.ui.dialogs.FinishReadDialog;
import com.solvatro.bookbreaksmobile.ui.dialogs.FinishReadDialog_MembersInjector;
import com.solvatro.bookbreaksmobile.ui.dialogs.UnlockDialog;
import com.solvatro.bookbreaksmobile.ui.dialogs.UnlockDialog_MembersInjector;
import com.solvatro.bookbreaksmobile.ui.screens.MainActivity;
import com.solvatro.bookbreaksmobile.ui.screens.MainActivity_MembersInjector;
import com.solvatro.bookbreaksmobile.ui.screens.bookdetails.BookDetailsViewModel;
import com.solvatro.bookbreaksmobile.ui.screens.bookdetails.BookDetailsViewModel_MembersInjector;
import com.solvatro.bookbreaksmobile.ui.screens.home.HomeViewModel;
import com.solvatro.bookbreaksmobile.ui.screens.home.HomeViewModel_MembersInjector;
import com.solvatro.bookbreaksmobile.ui.screens.notifications.NotificationsViewModel;
import com.solvatro.bookbreaksmobile.ui.screens.notifications.NotificationsViewModel_MembersInjector;
import com.solvatro.bookbreaksmobile.ui.screens.readchapter.ReadChapterViewModel;
import com.solvatro.bookbreaksmobile.ui.screens.readchapter.ReadChapterViewModel_MembersInjector;
import com.solvatro.bookbreaksmobile.ui.screens.search.SearchViewModel;
import com.solvatro.bookbreaksmobile.ui.screens.search.SearchViewModel_MembersInjector;
import com.solvatro.bookbreaksmobile.ui.screens.settings.SettingsViewModel;
import com.solvatro.bookbreaksmobile.ui.screens.settings.SettingsViewModel_MembersInjector;
import com.solvatro.bookbreaksmobile.usecases.AccountSettingsUseCase;
import com.solvatro.bookbreaksmobile.usecases.CheckAccountLockedUseCase;
import com.solvatro.bookbreaksmobile.usecases.GetBooksUseCase;
import com.solvatro.bookbreaksmobile.usecases.GetNotificationsUseCase;
import com.solvatro.bookbreaksmobile.usecases.NewChapterNotifyUseCase;
import com.solvatro.bookbreaksmobile.usecases.RegisterForNotificationsUseCase;
import com.solvatro.bookbreaksmobile.usecases.ShareBookUseCase;
import com.solvatro.bookbreaksmobile.usecases.ViewURLUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Dagger implementation class for {@link UseCaseComponent}.
 */
@SuppressWarnings("unchecked")
public final class DaggerUseCaseComponent implements UseCaseComponent {
  /**
   * Every field stays null until initialize runs in the constructor. The use-case fields hold
   * memoizing DoubleCheck providers, and the expose fields hold the adapter classes below that
   * forward each get to appComponent.
   */
  private Provider<AccountSettingsUseCase> provideAccountSettingsUseCaseProvider;
  private Provider<AppData> exposeAppDataProvider;
  private Provider<Services> exposeServicesProvider;
  private Provider<WeakReference<Context>> exposeContextProvider;
  private Provider<CheckAccountLockedUseCase> provideCheckAccountLockedUseCaseProvider;
  private Provider<RegisterForNotificationsUseCase> provideRegisterForPushNotificationsUseCaseProvider;
  private Provider<GetBooksUseCase> provideGetBooksUseCaseProvider;
  private Provider<GetNotificationsUseCase> provideGetNotificationsUseCaseProvider;
  private Provider<FirebaseAnalytics> exposeFirebaseProvider;
  private Provider<ViewURLUseCase> provideViewURLUseCaseProvider;
  private Provider<ShareBookUseCase> provideShareBookUseCaseProvider;
  private Provider<NewChapterNotifyUseCase> provideNewChapterNotifyUseCaseProvider;
  /**
   * Kept so the inject helpers can read AppData, Services and FirebaseAnalytics from the parent
   * directly, without going through the expose providers.
   */
  private final AppComponent appComponent;

  /**
   * Private so instances can only come from Builder.build, which ensures appComponentParam is
   * non-null and supplies a module when none was given.
   */
  private DaggerUseCaseComponent(
      UseCaseModule useCaseModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(useCaseModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final UseCaseModule useCaseModuleParam,
      final AppComponent appComponentParam) {
    // CheckAccountLocked and ViewURL need only the module. The factories are lazy, so no use case
    // is built during initialize.
    this.provideCheckAccountLockedUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideCheckAccountLockedUseCaseFactory.create(useCaseModuleParam));
    this.exposeAppDataProvider = new ExposeAppDataProvider(appComponentParam);
    this.exposeServicesProvider = new ExposeServicesProvider(appComponentParam);
    this.provideGetBooksUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetBooksUseCaseFactory.create(useCaseModuleParam, exposeAppDataProvider, exposeServicesProvider));
    this.exposeContextProvider = new ExposeContextProvider(appComponentParam);
    // Push registration depends on the context, services and app-data providers. All three are
    // assigned above this line.
    this.provideRegisterForPushNotificationsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRegisterForPushNotificationsUseCaseFactory.create(useCaseModuleParam, exposeContextProvider, exposeServicesProvider, exposeAppDataProvider));
    this.provideGetNotificationsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetNotificationsUseCaseFactory.create(useCaseModuleParam, exposeServicesProvider));
    this.exposeFirebaseProvider = new ExposeFirebaseProvider(appComponentParam);
    // AccountSettings has the most inputs: context, analytics, services and app data. Being
    // wrapped in DoubleCheck, one instance is shared by HomeViewModel, SettingsViewModel,
    // UnlockDialog and NotificationsViewModel.
    this.provideAccountSettingsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideAccountSettingsUseCaseFactory.create(useCaseModuleParam, exposeContextProvider, exposeFirebaseProvider, exposeServicesProvider, exposeAppDataProvider));
    this.provideViewURLUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideViewURLUseCaseFactory.create(useCaseModuleParam));
    this.provideShareBookUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideShareBookUseCaseFactory.create(useCaseModuleParam, exposeFirebaseProvider));
    this.provideNewChapterNotifyUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideNewChapterNotifyUseCaseFactory.create(useCaseModuleParam, exposeContextProvider));
  }

  /**
   * Each public inject override delegates to a private helper of the same name. The instance the
   * helper returns is discarded because injection changes the target in place.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(HomeViewModel homeViewModel) {
    injectHomeViewModel(homeViewModel);
  }

  @Override
  public void inject(SearchViewModel searchViewModel) {
    injectSearchViewModel(searchViewModel);
  }

  @Override
  public void inject(BookDetailsViewModel bookDetailsViewModel) {
    injectBookDetailsViewModel(bookDetailsViewModel);
  }

  @Override
  public void inject(SettingsViewModel settingsViewModel) {
    injectSettingsViewModel(settingsViewModel);
  }

  @Override
  public void inject(UnlockDialog unlockDialog) {
    injectUnlockDialog(unlockDialog);
  }

  @Override
  public void inject(NotificationsViewModel notificationsViewModel) {
    injectNotificationsViewModel(notificationsViewModel);
  }

  @Override
  public void inject(FinishReadDialog finishReadDialog) {
    injectFinishReadDialog(finishReadDialog);
  }

  @Override
  public void inject(ReadChapterViewModel readChapterViewModel) {
    injectReadChapterViewModel(readChapterViewModel);
  }

  /**
   * The first injection here makes DoubleCheck build CheckAccountLocked. Later MainActivity
   * instances receive that same object.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectCheckAccountLockedUC(instance, provideCheckAccountLockedUseCaseProvider.get());
    return instance;
  }

  /**
   * Each get on a use-case provider builds the use case only if this component has not built it
   * yet. For example, a first HomeViewModel injection builds GetBooks, push registration,
   * GetNotifications and AccountSettings. A later SearchViewModel injection then reuses the same
   * GetBooks. AppData is re-fetched from appComponent for every target.
   */
  private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
    HomeViewModel_MembersInjector.injectAppData(instance, Preconditions.checkNotNull(appComponent.exposeAppData(), "Cannot return null from a non-@Nullable component method"));
    HomeViewModel_MembersInjector.injectGetBooksUC(instance, provideGetBooksUseCaseProvider.get());
    HomeViewModel_MembersInjector.injectRegisterForNotificationsUC(instance, provideRegisterForPushNotificationsUseCaseProvider.get());
    HomeViewModel_MembersInjector.injectGetNotificationsUseCase(instance, provideGetNotificationsUseCaseProvider.get());
    HomeViewModel_MembersInjector.injectAccSettingsUC(instance, provideAccountSettingsUseCaseProvider.get());
    return instance;
  }

  /**
   * FirebaseAnalytics comes straight from appComponent, so whether it is shared depends on the
   * parent, not on this class.
   */
  private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
    SearchViewModel_MembersInjector.injectAppData(instance, Preconditions.checkNotNull(appComponent.exposeAppData(), "Cannot return null from a non-@Nullable component method"));
    SearchViewModel_MembersInjector.injectGetBooksUC(instance, provideGetBooksUseCaseProvider.get());
    SearchViewModel_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(appComponent.exposeFirebase(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * ViewURL and NewChapterNotify are the same instances that FinishReadDialog and
   * SettingsViewModel receive, because all go through the same memoizing providers.
   */
  private BookDetailsViewModel injectBookDetailsViewModel(BookDetailsViewModel instance) {
    BookDetailsViewModel_MembersInjector.injectAppData(instance, Preconditions.checkNotNull(appComponent.exposeAppData(), "Cannot return null from a non-@Nullable component method"));
    BookDetailsViewModel_MembersInjector.injectGetBookUC(instance, provideGetBooksUseCaseProvider.get());
    BookDetailsViewModel_MembersInjector.injectViewUrlUC(instance, provideViewURLUseCaseProvider.get());
    BookDetailsViewModel_MembersInjector.injectShareUC(instance, provideShareBookUseCaseProvider.get());
    BookDetailsViewModel_MembersInjector.injectNewChapNotifyUC(instance, provideNewChapterNotifyUseCaseProvider.get());
    BookDetailsViewModel_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(appComponent.exposeFirebase(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * SettingsViewModel gets no app-level objects directly. It reaches them only through the two use
   * cases.
   */
  private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
    SettingsViewModel_MembersInjector.injectAccSettingsUC(instance, provideAccountSettingsUseCaseProvider.get());
    SettingsViewModel_MembersInjector.injectNewChapNotifyUC(instance, provideNewChapterNotifyUseCaseProvider.get());
    return instance;
  }

  /**
   * UnlockDialog needs only AccountSettings, so injecting it may be what first builds that use
   * case and triggers its four dependency lookups.
   */
  private UnlockDialog injectUnlockDialog(UnlockDialog instance) {
    UnlockDialog_MembersInjector.injectAccSettingsUC(instance, provideAccountSettingsUseCaseProvider.get());
    return instance;
  }

  /**
   * The use case for messages is the same GetNotifications instance that HomeViewModel receives.
   */
  private NotificationsViewModel injectNotificationsViewModel(NotificationsViewModel instance) {
    NotificationsViewModel_MembersInjector.injectGetMessagesUC(instance, provideGetNotificationsUseCaseProvider.get());
    NotificationsViewModel_MembersInjector.injectAccSettingsUC(instance, provideAccountSettingsUseCaseProvider.get());
    NotificationsViewModel_MembersInjector.injectGetBooksUC(instance, provideGetBooksUseCaseProvider.get());
    return instance;
  }

  /**
   * Only ViewURL and analytics are set here. ViewURL needs no parent objects, so it is built from
   * the module alone.
   */
  private FinishReadDialog injectFinishReadDialog(FinishReadDialog instance) {
    FinishReadDialog_MembersInjector.injectViewURLUC(instance, provideViewURLUseCaseProvider.get());
    FinishReadDialog_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(appComponent.exposeFirebase(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * ReadChapterViewModel is the only target here that receives Services directly rather than only
   * through a use case.
   */
  private ReadChapterViewModel injectReadChapterViewModel(ReadChapterViewModel instance) {
    ReadChapterViewModel_MembersInjector.injectAppData(instance, Preconditions.checkNotNull(appComponent.exposeAppData(), "Cannot return null from a non-@Nullable component method"));
    ReadChapterViewModel_MembersInjector.injectService(instance, Preconditions.checkNotNull(appComponent.exposeServices(), "Cannot return null from a non-@Nullable component method"));
    ReadChapterViewModel_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(appComponent.exposeFirebase(), "Cannot return null from a non-@Nullable component method"));
    ReadChapterViewModel_MembersInjector.injectGetBooksUC(instance, provideGetBooksUseCaseProvider.get());
    return instance;
  }

  /**
   * Adapts the parent's AppData method to a Provider for the module factories. It has no cache of
   * its own, so each get calls exposeAppData again.
   */
  private static class ExposeAppDataProvider implements Provider<AppData> {
    private final AppComponent appComponent;

    ExposeAppDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppData get() {
      return Preconditions.checkNotNull(appComponent.exposeAppData(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as ExposeAppDataProvider, for Services. It is passed to four of the use-case
   * factories in initialize.
   */
  private static class ExposeServicesProvider implements Provider<Services> {
    private final AppComponent appComponent;

    ExposeServicesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Services get() {
      return Preconditions.checkNotNull(appComponent.exposeServices(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The null check covers only the WeakReference object. The Context it refers to may still be
   * cleared later, and code that calls get on the reference has to handle that.
   */
  private static class ExposeContextProvider implements Provider<WeakReference<Context>> {
    private final AppComponent appComponent;

    ExposeContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WeakReference<Context> get() {
      return Preconditions.checkNotNull(appComponent.exposeContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for FirebaseAnalytics. It feeds the AccountSettings and ShareBook
   * factories.
   */
  private static class ExposeFirebaseProvider implements Provider<FirebaseAnalytics> {
    private final AppComponent appComponent;

    ExposeFirebaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseAnalytics get() {
      return Preconditions.checkNotNull(appComponent.exposeFirebase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This builds instances of the component, using the builder pattern in Java.
   */
  public static final class Builder {
    /**
     * Optional: build creates a default UseCaseModule when this was never set.
     */
    private UseCaseModule useCaseModule;

    /**
     * Required: build refuses to create the component while this is null.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected immediately with a NullPointerException, so a null can never stand for "use
     * the default". To get the default, omit this call instead.
     */
    public Builder useCaseModule(UseCaseModule useCaseModuleParam) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModuleParam);
      return this;
    }

    /**
     * Calling this again replaces the previous AppComponent, and the last value wins.
     */
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * For example, builder().appComponent(app).build() creates a new UseCaseModule and then passes
     * the requirement check. builder().build() without an appComponent fails the check with an
     * IllegalStateException. Each build call returns a separate component with its own use-case
     * instances.
     */
    public UseCaseComponent build() {
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUseCaseComponent(
          useCaseModule,
          appComponent);
    }
  }
}
