package app.di;

import android.content.Context;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import g.l.a.z;

import javax.inject.Provider;

import kr.mellevo.pairing.owner.OwnerApplication;
import kr.mellevo.pairing.owner.basement.migration.view.HeavyMigrationActivity;
import kr.mellevo.pairing.owner.common.controller.UserController;
import kr.mellevo.pairing.owner.feature.account.signin.SignInActivity;
import kr.mellevo.pairing.owner.feature.account.signin.SignInViewModel;
import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity;
import kr.mellevo.pairing.owner.feature.chat.list.ChatListViewModel;
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity;
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel;
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity;
import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel;
import kr.mellevo.pairing.owner.feature.developer.endpoint.EndpointViewModel;
import kr.mellevo.pairing.owner.feature.image.FullScreenImageActivity;
import kr.mellevo.pairing.owner.feature.image.FullScreenImageViewModel;
import kr.mellevo.pairing.owner.feature.launch.hold.HoldActivity;
import kr.mellevo.pairing.owner.feature.launch.root.RootActivity;
import kr.mellevo.pairing.owner.feature.launch.root.RootViewModel;
import kr.mellevo.pairing.owner.feature.main.MainActivity;
import kr.mellevo.pairing.owner.feature.push.OwnerFirebaseMessagingService;
import kr.mellevo.pairing.owner.feature.request.RequestViewModel;
import kr.mellevo.pairing.owner.feature.revenue.RevenueFragment;
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity;

import app.bundle.ContextSupplier;
import app.lib.android.component.IntentExtractor;
import app.prefs.bundle.ContextBundle;
import app.cache.memory.PrefStore;
import app.lib.android.serializer.BiSerializer;
import app.lib.core.AppEnvironment;
import app.lib.core.LogErrorFunctions;
import app.network.debug.DebugApi;
import app.lib.core.remote.api.owner.rest.service.MessageApi;
import app.network.owner.OwnerDeviceApi;
import app.network.owner.OwnerReservationApi;
import app.lib.core.remote.api.owner.rest.service.ReservationApi;
import app.lib.core.remote.api.owner.rest.service.UserApi;
import app.lib.core.remote.error.api.function.Api2ErrorFunctions;
import app.owner.account.OwnerApplicationInjector;
import app.version.di.VersionMigrationModule;
import app.version.di.VersionMigratorFactory;
import app.lib.mobile.owner.basement.migration.VersionMigrator;
import app.lib.mobile.owner.basement.migration.view.HeavyMigrationActivityComponent;
import app.migration.heavy.HeavyMigrationActivityInjector;
import app.lib.mobile.owner.basement.migration.view.HeavyMigrationActivityModule;
import app.lib.mobile.owner.basement.migration.view.HeavyMigrationApi2ErrorFunctionsFactory;
import app.migration.heavy.HeavyMigrationComponent;
import app.lib.mobile.owner.basement.migration.view.HeavyMigrationContextSupplierFactory;
import app.lib.mobile.owner.basement.migration.view.HeavyMigrationDialogErrorFunctionsFactory;
import app.migration.heavy.HeavyMigrationModule;
import app.migration.heavy.HeavyMigrationViewModel;
import app.migration.heavy.HeavyMigrationViewModelFactory;
import app.migration.heavy.HeavyMigrationViewModelInjector;
import app.lib.mobile.owner.basement.migration.view.HeavyMigrationViewModelProviderFactoryFactory;
import app.lib.mobile.owner.common.base.view.BaseActivityInjector;
import app.lib.mobile.owner.common.base.view.BaseBottomSheetInjector;
import app.ui.base.BaseFragmentInjector;
import app.lib.mobile.owner.common.base.viewmodel.BaseViewModelInjector;
import app.lib.mobile.owner.common.controller.ActivityController;
import app.lib.mobile.owner.common.controller.ActivityControllerFactory;
import app.lib.mobile.owner.common.controller.AppStateController;
import app.lib.mobile.owner.common.controller.AppStateControllerFactory;
import app.lib.mobile.owner.common.controller.ApplicationController;
import app.lib.mobile.owner.common.controller.ApplicationControllerFactory;
import app.lib.mobile.owner.common.controller.DebugInfoController;
import app.lib.mobile.owner.common.controller.DebugInfoControllerFactory;
import app.lib.mobile.owner.common.controller.DeepLinkController;
import app.lib.mobile.owner.common.controller.DeepLinkControllerFactory;
import app.lib.mobile.owner.common.controller.MessageController;
import app.lib.mobile.owner.common.controller.MessageControllerFactory;
import app.lib.mobile.owner.common.controller.MessagePrefController;
import app.lib.mobile.owner.common.controller.MessagePrefControllerFactory;
import app.lib.mobile.owner.common.controller.NotificationChannelController;
import app.lib.mobile.owner.common.controller.NotificationChannelControllerFactory;
import app.lib.mobile.owner.common.controller.NotificationController;
import app.lib.mobile.owner.common.controller.NotificationControllerFactory;
import app.lib.mobile.owner.common.controller.OwnerReservationController;
import app.lib.mobile.owner.common.controller.OwnerReservationControllerFactory;
import app.lib.mobile.owner.common.controller.PushController;
import app.lib.mobile.owner.common.controller.PushControllerFactory;
import app.lib.mobile.owner.common.controller.ReservationController;
import app.lib.mobile.owner.common.controller.ReservationControllerFactory;
import app.lib.mobile.owner.common.controller.ReservationStatusController;
import app.lib.mobile.owner.common.controller.ReservationStatusControllerFactory;
import app.lib.mobile.owner.common.controller.SendBirdController;
import app.lib.mobile.owner.common.controller.SendBirdControllerFactory;
import app.chat.connection.UserControllerFactory;
import app.lib.mobile.owner.di.module.AppEnvironmentFactory;
import app.core.di.AppModule;
import app.core.di.ContextFactory;
import app.lib.mobile.owner.di.module.ContextSupplierFactory;
import app.core.di.IntentExtractorFactory;
import app.core.di.LogErrorFunctionsFactory;
import app.core.di.MoshiFactory;
import app.core.di.SerializerFactory;
import app.signin.di.SignInActivityComponent;
import app.lib.mobile.owner.feature.account.signin.SignInActivityInjector;
import app.lib.mobile.owner.feature.account.signin.SignInActivityModule;
import app.lib.mobile.owner.feature.account.signin.SignInApi2ErrorFunctionsFactory;
import app.lib.mobile.owner.feature.account.signin.SignInComponent;
import app.lib.mobile.owner.feature.account.signin.SignInContextSupplierFactory;
import app.lib.mobile.owner.feature.account.signin.SignInDialogErrorFunctionsFactory;
import app.signin.di.SignInModule;
import app.lib.mobile.owner.feature.account.signin.SignInViewModelFactory;
import app.lib.mobile.owner.feature.account.signin.SignInViewModelInjector;
import app.lib.mobile.owner.feature.account.signin.SignInViewModelProviderFactoryFactory;
import app.lib.mobile.owner.feature.account.terms.TermsActivityComponent;
import app.pairing.terms.ui.TermsActivityInjector;
import app.lib.mobile.owner.feature.account.terms.TermsActivityModule;
import app.lib.mobile.owner.feature.account.terms.TermsApi2ErrorFunctionsFactory;
import app.pairing.terms.ui.TermsComponent;
import app.lib.mobile.owner.feature.account.terms.TermsContextSupplierFactory;
import app.lib.mobile.owner.feature.account.terms.TermsDialogErrorFunctionsFactory;
import app.lib.mobile.owner.feature.account.terms.TermsModule;
import app.pairing.terms.ui.TermsViewModel;
import app.lib.mobile.owner.feature.account.terms.TermsViewModelFactory;
import app.lib.mobile.owner.feature.account.terms.TermsViewModelInjector;
import app.lib.mobile.owner.feature.account.terms.TermsViewModelProviderFactoryFactory;
import app.lib.mobile.owner.feature.chat.list.ChatListApi2ErrorFunctionsFactory;
import app.pairing.chat.di.ChatListComponent;
import app.lib.mobile.owner.feature.chat.list.ChatListContextSupplierFactory;
import app.lib.mobile.owner.feature.chat.list.ChatListDialogErrorFunctionsFactory;
import app.pairing.chat.di.ChatListFragment;
import app.lib.mobile.owner.feature.chat.list.ChatListFragmentComponent;
import app.lib.mobile.owner.feature.chat.list.ChatListFragmentInjector;
import app.lib.mobile.owner.feature.chat.list.ChatListFragmentModule;
import app.pairing.chat.di.ChatListModule;
import app.pairing.chat.di.ChatListViewModelFactory;
import app.lib.mobile.owner.feature.chat.list.ChatListViewModelInjector;
import app.lib.mobile.owner.feature.chat.list.ChatListViewModelProviderFactoryFactory;
import app.lib.mobile.owner.feature.chat.room.ChatRoomActivityComponent;
import app.chatroom.rx.ChatRoomActivityInjector;
import app.lib.mobile.owner.feature.chat.room.ChatRoomActivityModule;
import app.lib.mobile.owner.feature.chat.room.ChatRoomApi2ErrorFunctionsFactory;
import app.chatroom.rx.ChatRoomComponent;
import app.lib.mobile.owner.feature.chat.room.ChatRoomContextSupplierFactory;
import app.lib.mobile.owner.feature.chat.room.ChatRoomDialogErrorFunctionsFactory;
import app.chatroom.rx.ChatRoomModule;
import app.chatroom.rx.ChatRoomViewModelFactory;
import app.lib.mobile.owner.feature.chat.room.ChatRoomViewModelInjector;
import app.lib.mobile.owner.feature.chat.room.ChatRoomViewModelProviderFactoryFactory;
import app.lib.mobile.owner.feature.date.DatePickerActivityComponent;
import app.lib.mobile.owner.feature.date.DatePickerActivityInjector;
import app.lib.mobile.owner.feature.date.DatePickerActivityModule;
import app.lib.mobile.owner.feature.date.DatePickerApi2ErrorFunctionsFactory;
import app.di.factory.DatePickerComponent;
import app.lib.mobile.owner.feature.date.DatePickerContextSupplierFactory;
import app.lib.mobile.owner.feature.date.DatePickerDialogErrorFunctionsFactory;
import app.di.factory.DatePickerModule;
import app.di.factory.DatePickerViewModelFactory;
import app.lib.mobile.owner.feature.date.DatePickerViewModelInjector;
import app.lib.mobile.owner.feature.date.DatePickerViewModelProviderFactoryFactory;
import app.lib.mobile.owner.feature.date.PairingBottomSheetTimePicker;
import app.lib.mobile.owner.feature.date.PairingBottomSheetTimePickerInjector;
import app.lib.mobile.owner.feature.date.PairingBottomSheetTimePickerViewModel;
import app.lib.mobile.owner.feature.date.PairingBottomSheetTimePickerViewModelFactory;
import app.lib.mobile.owner.feature.date.PairingBottomSheetTimePickerViewModelInjector;
import app.lib.mobile.owner.feature.date.TimePickerApi2ErrorFunctionsFactory;
import app.di.factory.TimePickerComponent;
import app.lib.mobile.owner.feature.date.TimePickerContextSupplierFactory;
import app.lib.mobile.owner.feature.date.TimePickerDialogErrorFunctionsFactory;
import app.di.factory.TimePickerModule;
import app.lib.mobile.owner.feature.date.TimePickerSheetComponent;
import app.lib.mobile.owner.feature.date.TimePickerSheetModule;
import app.lib.mobile.owner.feature.date.TimePickerViewModelProviderFactoryFactory;
import app.developer.endpoint.factory.EndpointActivity;
import app.lib.mobile.owner.feature.developer.endpoint.EndpointActivityComponent;
import app.lib.mobile.owner.feature.developer.endpoint.EndpointActivityInjector;
import app.lib.mobile.owner.feature.developer.endpoint.EndpointActivityModule;
import app.lib.mobile.owner.feature.developer.endpoint.EndpointApi2ErrorFunctionsFactory;
import app.lib.mobile.owner.feature.developer.endpoint.EndpointComponent;
import app.lib.mobile.owner.feature.developer.endpoint.EndpointContextSupplierFactory;
import app.lib.mobile.owner.feature.developer.endpoint.EndpointDialogErrorFunctionsFactory;
import app.lib.mobile.owner.feature.developer.endpoint.EndpointModule;
import app.developer.endpoint.factory.EndpointViewModelFactory;
import app.lib.mobile.owner.feature.developer.endpoint.EndpointViewModelInjector;
import app.lib.mobile.owner.feature.developer.endpoint.EndpointViewModelProviderFactoryFactory;
import app.lib.mobile.owner.feature.image.FullScreenImageActivityComponent;
import app.lib.mobile.owner.feature.image.FullScreenImageActivityInjector;
import app.lib.mobile.owner.feature.image.FullScreenImageActivityModule;
import app.lib.mobile.owner.feature.image.FullScreenImageApi2ErrorFunctionsFactory;
import app.fullscreen.factory.FullScreenImageComponent;
import app.lib.mobile.owner.feature.image.FullScreenImageContextSupplierFactory;
import app.lib.mobile.owner.feature.image.FullScreenImageDialogErrorFunctionsFactory;
import app.fullscreen.factory.FullScreenImageModule;
import app.fullscreen.factory.FullScreenImageViewModelFactory;
import app.lib.mobile.owner.feature.image.FullScreenImageViewModelInjector;
import app.lib.mobile.owner.feature.image.FullScreenImageViewModelProviderFactoryFactory;
import hold.di.HoldActivityComponent;
import app.lib.mobile.owner.feature.launch.hold.HoldActivityInjector;
import app.lib.mobile.owner.feature.launch.hold.HoldActivityModule;
import hold.di.HoldApi2ErrorFunctionsFactory;
import hold.di.HoldComponent;
import hold.di.HoldContextSupplierFactory;
import hold.di.HoldDialogErrorFunctionsFactory;
import hold.di.HoldModule;
import hold.di.HoldViewModel;
import hold.di.HoldViewModelFactory;
import app.lib.mobile.owner.feature.launch.hold.HoldViewModelInjector;
import hold.di.HoldViewModelProviderFactoryFactory;
import root.di.RootActivityComponent;
import app.lib.mobile.owner.feature.launch.root.RootActivityInjector;
import app.lib.mobile.owner.feature.launch.root.RootActivityModule;
import root.di.RootApi2ErrorFunctionsFactory;
import root.di.RootComponent;
import root.di.RootContextSupplierFactory;
import root.di.RootDialogErrorFunctionsFactory;
import app.lib.mobile.owner.feature.launch.root.RootModule;
import root.di.RootViewModelFactory;
import app.lib.mobile.owner.feature.launch.root.RootViewModelInjector;
import root.di.RootViewModelProviderFactoryFactory;
import app.lib.mobile.owner.feature.main.MainActivityComponent;
import di.feature.main.MainActivityInjector;
import app.lib.mobile.owner.feature.main.MainActivityModule;
import app.lib.mobile.owner.feature.main.MainApi2ErrorFunctionsFactory;
import di.feature.main.MainComponent;
import app.lib.mobile.owner.feature.main.MainContextSupplierFactory;
import app.lib.mobile.owner.feature.main.MainDialogErrorFunctionsFactory;
import app.lib.mobile.owner.feature.main.MainModule;
import di.feature.main.MainViewModel;
import app.lib.mobile.owner.feature.main.MainViewModelFactory;
import di.feature.main.MainViewModelInjector;
import app.lib.mobile.owner.feature.main.MainViewModelProviderFactoryFactory;
import di.feature.push.OwnerFirebaseMessagingServiceInjector;
import app.lib.mobile.owner.feature.request.RequestApi2ErrorFunctionsFactory;
import app.request.inject.RequestComponent;
import app.lib.mobile.owner.feature.request.RequestContextSupplierFactory;
import app.lib.mobile.owner.feature.request.RequestDialogErrorFunctionsFactory;
import app.request.inject.RequestFragment;
import app.lib.mobile.owner.feature.request.RequestFragmentComponent;
import app.lib.mobile.owner.feature.request.RequestFragmentInjector;
import app.lib.mobile.owner.feature.request.RequestFragmentModule;
import app.request.inject.RequestModule;
import app.lib.mobile.owner.feature.request.RequestViewModelFactory;
import app.request.inject.RequestViewModelInjector;
import app.lib.mobile.owner.feature.request.RequestViewModelProviderFactoryFactory;
import app.lib.mobile.owner.feature.revenue.RevenueApi2ErrorFunctionsFactory;
import app.revenue.inject.RevenueComponent;
import app.lib.mobile.owner.feature.revenue.RevenueContextSupplierFactory;
import app.lib.mobile.owner.feature.revenue.RevenueDialogErrorFunctionsFactory;
import app.lib.mobile.owner.feature.revenue.RevenueFragmentComponent;
import app.lib.mobile.owner.feature.revenue.RevenueFragmentInjector;
import app.lib.mobile.owner.feature.revenue.RevenueFragmentModule;
import app.revenue.inject.RevenueModule;
import app.revenue.inject.RevenueViewModel;
import app.lib.mobile.owner.feature.revenue.RevenueViewModelFactory;
import app.lib.mobile.owner.feature.revenue.RevenueViewModelInjector;
import app.lib.mobile.owner.feature.revenue.RevenueViewModelProviderFactoryFactory;
import app.lib.mobile.owner.feature.setting.SettingApi2ErrorFunctionsFactory;
import app.lib.mobile.owner.feature.setting.SettingComponent;
import app.lib.mobile.owner.feature.setting.SettingContextSupplierFactory;
import app.lib.mobile.owner.feature.setting.SettingDialogErrorFunctionsFactory;
import app.lib.mobile.owner.feature.setting.SettingFragment;
import app.lib.mobile.owner.feature.setting.SettingFragmentComponent;
import app.lib.mobile.owner.feature.setting.SettingFragmentInjector;
import app.lib.mobile.owner.feature.setting.SettingFragmentModule;
import app.lib.mobile.owner.feature.setting.SettingModule;
import app.lib.mobile.owner.feature.setting.SettingViewModel;
import app.lib.mobile.owner.feature.setting.SettingViewModelFactory;
import app.lib.mobile.owner.feature.setting.SettingViewModelInjector;
import app.lib.mobile.owner.feature.setting.SettingViewModelProviderFactoryFactory;
import app.lib.mobile.owner.feature.setting.SettingWebViewClientFactory;
import app.lib.mobile.owner.feature.webview.WebViewActivityComponent;
import app.lib.mobile.owner.feature.webview.WebViewActivityInjector;
import app.lib.mobile.owner.feature.webview.WebViewActivityModule;
import app.lib.mobile.owner.feature.webview.WebViewApi2ErrorFunctionsFactory;
import app.webview.ui.WebViewClientFactory;
import app.feature.webview.WebViewComponent;
import app.lib.mobile.owner.feature.webview.WebViewContextSupplierFactory;
import app.lib.mobile.owner.feature.webview.WebViewDialogErrorFunctionsFactory;
import app.lib.mobile.owner.feature.webview.WebViewModule;
import app.webview.ui.WebViewViewModel;
import app.webview.ui.WebViewViewModelFactory;
import app.lib.mobile.owner.feature.webview.WebViewViewModelInjector;
import app.lib.mobile.owner.feature.webview.WebViewViewModelProviderFactoryFactory;
import app.lib.mobile.owner.network.DeveloperConfigHolderInjector;
import app.config.DeveloperConfigHolder;
import app.lib.mobile.owner.network.di.ApiClientFactory;
import app.lib.mobile.owner.network.di.DebugApiFactory;
import app.lib.mobile.owner.network.di.DebugClientFactory;
import app.lib.mobile.owner.network.di.MessageApiFactory;
import app.lib.mobile.owner.network.di.NetworkApi2ErrorFunctionsFactory;
import app.lib.mobile.owner.network.di.NetworkInterceptorFactory;
import app.network.NetworkModule;
import app.lib.mobile.owner.network.di.OwnerDeviceApiFactory;
import app.lib.mobile.owner.network.di.OwnerReservationApiFactory;
import app.lib.mobile.owner.network.di.ReservationApiFactory;
import app.lib.mobile.owner.network.di.UserApiFactory;
import app.pref.AccountPref;
import app.pref.DeveloperPref;
import app.pref.DevicePref;
import app.lib.mobile.owner.pref.di.AccountPrefFactory;
import app.lib.mobile.owner.pref.di.ContextBundleFactory;
import app.lib.mobile.owner.pref.di.CryptoMemoryPrefStoreFactory;
import app.lib.mobile.owner.pref.di.CryptoPrefStoreFactory;
import app.lib.mobile.owner.pref.di.DeveloperPrefFactory;
import app.lib.mobile.owner.pref.di.DevicePrefFactory;
import app.lib.mobile.owner.pref.di.MemoryPrefStoreFactory;
import app.pref.di.PrefModule;
import app.lib.mobile.owner.pref.di.PrefStoreFactory;
import app.pref.di.Prefs;
import app.lib.mobile.owner.pref.di.PrefsFactory;

import q.v;

/**
 * This is the root object graph. Every provider wrapped in DoubleCheck yields one instance per
 * AppComponent. Building two components therefore gives two independent sets of stores, clients
 * and controllers, with nothing shared between them except the module objects. The per-screen
 * subcomponents are inner classes that read these providers directly, so anything scoped here is
 * shared by every screen.
 */
public final class AppComponent implements OwnerComponent {

  /**
   * The module is kept so that the subcomponents can ask it for the application context directly.
   */
  public final AppModule applicationModule;

  /**
   * The provider fields are public and not final. The factories wired in the constructor hold the
   * Provider objects they received. Reassigning a field later changes only the reads made directly
   * in this class, such as the inject methods, and not what already-wired controllers and stores
   * use.
   */
  public Provider<z> moshiProvider;

  public Provider<BiSerializer> biSerializerProvider;

  public Provider<PrefStore> prefStoreProvider;

  public Provider<PrefStore> memoryPrefStoreProvider;

  public Provider<PrefStore> cryptoPrefStoreProvider;

  public Provider<PrefStore> cryptoMemoryPrefStoreProvider;

  public Provider<ContextBundle> contextBundleProvider;

  public Provider<AccountPref> accountPrefProvider;

  public Provider<DevicePref> devicePrefProvider;

  public Provider<LogErrorFunctions> logErrorFunctionsProvider;

  public Provider<Context> contextProvider;

  public Provider<VersionMigrator> versionMigratorProvider;

  public Provider<ActivityController> activityControllerProvider;

  public Provider<NotificationChannelController> notificationChannelControllerProvider;

  public Provider<DeveloperPref> developerPrefProvider;

  public Provider<ContextSupplier> contextSupplierProvider;

  public Provider<AppEnvironment> appEnvironmentProvider;

  public Provider<PushController> pushControllerProvider;

  public Provider<ApplicationController> applicationControllerProvider;

  public Provider<Api2ErrorFunctions> api2ErrorFunctionsProvider;

  public Provider<n.z.a> networkInterceptorProvider;

  public Provider<v> apiClientProvider;

  public Provider<OwnerDeviceApi> ownerDeviceApiProvider;

  public Provider<ReservationApi> reservationApiProvider;

  public Provider<ReservationStatusController> reservationStatusControllerProvider;

  public Provider<NotificationController> notificationControllerProvider;

  public Provider<IntentExtractor> intentExtractorProvider;

  public Provider<Prefs> prefsProvider;

  public Provider<ReservationController> reservationControllerProvider;

  public Provider<MessagePrefController> messagePrefControllerProvider;

  public Provider<SendBirdController> sendBirdControllerProvider;

  public Provider<MessageApi> messageApiProvider;

  public Provider<MessageController> messageControllerProvider;

  public Provider<OwnerReservationApi> ownerReservationApiProvider;

  public Provider<OwnerReservationController> ownerReservationControllerProvider;

  public Provider<v> debugClientProvider;

  public Provider<DebugApi> debugApiProvider;

  public Provider<DebugInfoController> debugInfoControllerProvider;

  public Provider<UserApi> userApiProvider;

  public Provider<UserController> userControllerProvider;

  public Provider<AppStateController> appStateControllerProvider;

  public Provider<DeepLinkController> deepLinkControllerProvider;

  private AppComponent(
      AppModule applicationModuleBuilder,
      PrefModule prefModuleBuilder,
      NetworkModule networkModuleBuilder,
      VersionMigrationModule basementModuleBuilder) {
    this.applicationModule = applicationModuleBuilder;
    // Each factory keeps the Provider objects it is given. So every provider must be assigned
    // before it appears as an argument. Moving a line above the assignment of a provider it uses
    // would pass null into that factory. The only exception is pushControllerProvider, which is
    // created empty first and filled in later. A DoubleCheck wrapper builds its instance once, on
    // the first get(), and returns that same instance for the life of this component. The first
    // build is synchronized, so concurrent first calls still get a single instance.
    this.moshiProvider = DoubleCheck.provider(MoshiFactory.create(applicationModuleBuilder));
    this.biSerializerProvider = DoubleCheck.provider(SerializerFactory.create(applicationModuleBuilder, moshiProvider));
    this.prefStoreProvider = DoubleCheck.provider(PrefStoreFactory.create(prefModuleBuilder, biSerializerProvider));
    this.memoryPrefStoreProvider = DoubleCheck.provider(MemoryPrefStoreFactory.create(prefModuleBuilder));
    this.cryptoPrefStoreProvider = DoubleCheck.provider(CryptoPrefStoreFactory.create(prefModuleBuilder, biSerializerProvider));
    this.cryptoMemoryPrefStoreProvider = DoubleCheck.provider(CryptoMemoryPrefStoreFactory.create(prefModuleBuilder, biSerializerProvider));
    // The bundle is fed all four stores. The three stores given biSerializerProvider share the one
    // scoped serializer. The memory store is built from the module alone.
    this.contextBundleProvider = DoubleCheck.provider(ContextBundleFactory.create(prefModuleBuilder, prefStoreProvider, memoryPrefStoreProvider, cryptoPrefStoreProvider, cryptoMemoryPrefStoreProvider));
    this.accountPrefProvider = DoubleCheck.provider(AccountPrefFactory.create(prefModuleBuilder, contextBundleProvider));
    this.devicePrefProvider = DoubleCheck.provider(DevicePrefFactory.create(prefModuleBuilder, contextBundleProvider));
    this.logErrorFunctionsProvider = DoubleCheck.provider(LogErrorFunctionsFactory.create(applicationModuleBuilder));
    // The context, context supplier and environment providers are left unscoped, so each get()
    // goes to its factory. Their consumers above and below depend on the Provider, not on a cached
    // value.
    this.contextProvider = ContextFactory.create(applicationModuleBuilder);
    // The migrator shares the scoped device prefs and error logging with the rest of the graph.
    // The same instance is given to the application object and to the heavy-migration view model.
    this.versionMigratorProvider = DoubleCheck.provider(VersionMigratorFactory.create(basementModuleBuilder, contextProvider, logErrorFunctionsProvider, devicePrefProvider));
    this.activityControllerProvider = DoubleCheck.provider(ActivityControllerFactory.create());
    this.notificationChannelControllerProvider = DoubleCheck.provider(NotificationChannelControllerFactory.create(contextProvider, logErrorFunctionsProvider));
    this.developerPrefProvider = DoubleCheck.provider(DeveloperPrefFactory.create(prefModuleBuilder, contextBundleProvider));
    this.contextSupplierProvider = ContextSupplierFactory.create(applicationModuleBuilder);
    this.appEnvironmentProvider = AppEnvironmentFactory.create(applicationModuleBuilder);
    // The application controller needs the push controller before the push controller can be built,
    // so it is handed a delegate that is filled in below.
    this.pushControllerProvider = new DelegateFactory<>();
    // The push controller provider handed in here is still the empty delegate. That is allowed
    // because DoubleCheck builds the application controller only on its first get(), and that
    // cannot happen until this constructor returns, when the delegate has been set at the end of
    // the push controller wiring.
    this.applicationControllerProvider = DoubleCheck.provider(ApplicationControllerFactory.create(contextProvider, logErrorFunctionsProvider, appEnvironmentProvider, accountPrefProvider, pushControllerProvider));
    // This provider is the other half of the cycle. It takes applicationControllerProvider, and
    // the push controller built below takes this provider. So the application controller reaches
    // itself again through the push controller. Swapping the two statements would not help; only
    // the delegate lets both be wired. The provider is not wrapped in DoubleCheck, so each get()
    // goes back to the network factory, and nothing here caches the result.
    this.api2ErrorFunctionsProvider = NetworkApi2ErrorFunctionsFactory.create(networkModuleBuilder, contextSupplierProvider, applicationControllerProvider);
    this.networkInterceptorProvider = NetworkInterceptorFactory.create(networkModuleBuilder);
    this.apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(networkModuleBuilder, networkInterceptorProvider, moshiProvider, biSerializerProvider, accountPrefProvider));
    // The API providers built on apiClientProvider are not wrapped in DoubleCheck, so nothing
    // caches an API object here. The client they are given is scoped, so they all see the one
    // client instance of this component.
    this.ownerDeviceApiProvider = OwnerDeviceApiFactory.create(networkModuleBuilder, apiClientProvider);
    // This closes the loop that the delegate above was made for. It must run before anything calls
    // pushControllerProvider.get(), because a DelegateFactory throws IllegalStateException when
    // read while unset. It also throws if setDelegate is called a second time on the same
    // delegate, so this line must stay the only place that fills it. Nothing in this constructor
    // calls get(), so the delegate is always set before any caller outside the constructor can
    // read it.
    DelegateFactory.setDelegate(pushControllerProvider, DoubleCheck.provider(PushControllerFactory.create(contextProvider, accountPrefProvider, logErrorFunctionsProvider, api2ErrorFunctionsProvider, ownerDeviceApiProvider)));
    this.reservationApiProvider = ReservationApiFactory.create(networkModuleBuilder, apiClientProvider);
    this.reservationStatusControllerProvider = DoubleCheck.provider(ReservationStatusControllerFactory.create(reservationApiProvider, accountPrefProvider));
    this.notificationControllerProvider = DoubleCheck.provider(NotificationControllerFactory.create(contextProvider, accountPrefProvider, logErrorFunctionsProvider, appEnvironmentProvider, biSerializerProvider, reservationStatusControllerProvider));
    this.intentExtractorProvider = DoubleCheck.provider(IntentExtractorFactory.create(applicationModuleBuilder, biSerializerProvider));
    // Prefs combines the device, account and developer prefs, all of them scoped. Every view model
    // that takes Prefs sees the same three underlying pref objects as the screens that take
    // AccountPref directly.
    this.prefsProvider = DoubleCheck.provider(PrefsFactory.create(prefModuleBuilder, devicePrefProvider, accountPrefProvider, developerPrefProvider));
    this.reservationControllerProvider = DoubleCheck.provider(ReservationControllerFactory.create(contextProvider, prefsProvider, reservationApiProvider));
    this.messagePrefControllerProvider = DoubleCheck.provider(MessagePrefControllerFactory.create(accountPrefProvider, logErrorFunctionsProvider, appEnvironmentProvider));
    this.sendBirdControllerProvider = DoubleCheck.provider(SendBirdControllerFactory.create(contextProvider, accountPrefProvider, ownerDeviceApiProvider, logErrorFunctionsProvider));
    this.messageApiProvider = MessageApiFactory.create(networkModuleBuilder, apiClientProvider);
    this.messageControllerProvider = DoubleCheck.provider(MessageControllerFactory.create(contextProvider, messageApiProvider, logErrorFunctionsProvider, biSerializerProvider));
    this.ownerReservationApiProvider = OwnerReservationApiFactory.create(networkModuleBuilder, apiClientProvider);
    this.ownerReservationControllerProvider = DoubleCheck.provider(OwnerReservationControllerFactory.create(contextProvider, prefsProvider, ownerReservationApiProvider));
    // This is a second client, separate from apiClientProvider. It shares the interceptor provider
    // and the scoped serializer provider, but its factory is given no accountPrefProvider, unlike
    // the main client. It is scoped on its own, so the two clients never share an instance.
    this.debugClientProvider = DoubleCheck.provider(DebugClientFactory.create(networkModuleBuilder, networkInterceptorProvider, moshiProvider, biSerializerProvider));
    this.debugApiProvider = DebugApiFactory.create(networkModuleBuilder, debugClientProvider);
    this.debugInfoControllerProvider = DoubleCheck.provider(DebugInfoControllerFactory.create(debugApiProvider));
    this.userApiProvider = UserApiFactory.create(networkModuleBuilder, apiClientProvider);
    this.userControllerProvider = DoubleCheck.provider(UserControllerFactory.create(accountPrefProvider, sendBirdControllerProvider, ownerDeviceApiProvider, userApiProvider));
    // The app state controller is wired to the version migrator, the user controller and the
    // application controller. That ties it, through the push controller delegate, to the
    // application and push wiring above, so it must stay after the setDelegate call in this
    // constructor.
    this.appStateControllerProvider = DoubleCheck.provider(AppStateControllerFactory.create(versionMigratorProvider, userControllerProvider, applicationControllerProvider));
    this.deepLinkControllerProvider = DoubleCheck.provider(DeepLinkControllerFactory.create(intentExtractorProvider));
  }

  /**
   * This is the only way to get a builder, because the constructor is private. Each call starts
   * from an empty builder.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * The account and device prefs go in as Lazy, so this call does not create them.
   * DoubleCheck.lazy returns the scoped provider itself when it is already a DoubleCheck, so the
   * Lazy yields the component-wide instance. The other four dependencies are created here by
   * get().
   */
  @Override
  public void inject(OwnerApplication ownerApplication) {
    OwnerApplicationInjector.injectAccountPref(ownerApplication, DoubleCheck.lazy(accountPrefProvider));
    OwnerApplicationInjector.injectDevicePref(ownerApplication, DoubleCheck.lazy(devicePrefProvider));
    OwnerApplicationInjector.injectLogErrorFunctions(ownerApplication, logErrorFunctionsProvider.get());
    OwnerApplicationInjector.injectVersionMigrator(ownerApplication, versionMigratorProvider.get());
    OwnerApplicationInjector.injectActivityController(ownerApplication, activityControllerProvider.get());
    OwnerApplicationInjector.injectNotificationChannelController(ownerApplication, notificationChannelControllerProvider.get());
  }

  /**
   * A null module is rejected with NullPointerException. Each call returns a new subcomponent that
   * holds only the given module. Every singleton it hands out still comes from this AppComponent,
   * so nothing scoped is duplicated per screen.
   */
  @Override
  public TimePickerComponent plus(TimePickerModule pairingModule) {
    Preconditions.checkNotNull(pairingModule);
    return new PairingSubcomponent(pairingModule);
  }

  @Override
  public ChatListComponent plus(ChatListModule chatListModule) {
    Preconditions.checkNotNull(chatListModule);
    return new ChatListSubcomponent(chatListModule);
  }

  @Override
  public ChatRoomComponent plus(ChatRoomModule chatModule) {
    Preconditions.checkNotNull(chatModule);
    return new ChatRoomSubcomponent(chatModule);
  }

  @Override
  public void inject(DeveloperConfigHolder developerConfigHolder) {
    DeveloperConfigHolderInjector.injectDeveloperPref(developerConfigHolder, DoubleCheck.lazy(developerPrefProvider));
  }

  @Override
  public DatePickerComponent plus(DatePickerModule datePickerModule) {
    Preconditions.checkNotNull(datePickerModule);
    return new DatePickerSubcomponent(datePickerModule);
  }

  @Override
  public void inject(OwnerFirebaseMessagingService ownerFirebaseMessagingService) {
    // Reading pushControllerProvider goes through the delegate. This works only because the
    // constructor has already set it, and the push controller handed here is the same scoped
    // instance the main and chat-room view models receive.
    OwnerFirebaseMessagingServiceInjector.injectPushController(ownerFirebaseMessagingService, pushControllerProvider.get());
    OwnerFirebaseMessagingServiceInjector.injectNotificationController(ownerFirebaseMessagingService, notificationControllerProvider.get());
  }

  @Override
  public EndpointComponent plus(EndpointModule errorModule) {
    Preconditions.checkNotNull(errorModule);
    return new EndpointSubcomponent(errorModule);
  }

  @Override
  public FullScreenImageComponent plus(FullScreenImageModule fullScreenImageModule) {
    Preconditions.checkNotNull(fullScreenImageModule);
    return new FullScreenImageSubcomponent(fullScreenImageModule);
  }

  @Override
  public HeavyMigrationComponent plus(HeavyMigrationModule heavyMigrationModule) {
    Preconditions.checkNotNull(heavyMigrationModule);
    return new HeavyMigrationSubcomponent(heavyMigrationModule);
  }

  @Override
  public HoldComponent plus(HoldModule holdModule) {
    Preconditions.checkNotNull(holdModule);
    return new HoldSubcomponent(holdModule);
  }

  @Override
  public MainComponent plus(MainModule mainModule) {
    Preconditions.checkNotNull(mainModule);
    return new MainSubcomponent(mainModule);
  }

  @Override
  public RequestComponent plus(RequestModule requestModule) {
    Preconditions.checkNotNull(requestModule);
    return new RequestSubcomponent(requestModule);
  }

  @Override
  public RevenueComponent plus(RevenueModule revenueModule) {
    Preconditions.checkNotNull(revenueModule);
    return new RevenueSubcomponent(revenueModule);
  }

  @Override
  public RootComponent plus(RootModule rootModule) {
    Preconditions.checkNotNull(rootModule);
    return new RootSubcomponent(rootModule);
  }

  @Override
  public SettingComponent plus(SettingModule settingModule) {
    Preconditions.checkNotNull(settingModule);
    return new SettingSubcomponent(settingModule);
  }

  @Override
  public SignInComponent plus(SignInModule signInModule) {
    Preconditions.checkNotNull(signInModule);
    return new SignInSubcomponent(signInModule);
  }

  @Override
  public TermsComponent plus(TermsModule termsModule) {
    Preconditions.checkNotNull(termsModule);
    return new TermsSubcomponent(termsModule);
  }

  @Override
  public WebViewComponent plus(WebViewModule webViewModule) {
    Preconditions.checkNotNull(webViewModule);
    return new WebViewSubcomponent(webViewModule);
  }

  /**
   * This is a two-level subcomponent: the screen module serves the view model, and the activity
   * subcomponent adds a per-activity module. The dialog error functions, the API error functions
   * and the context supplier are produced by calling the module factories on every inject, never
   * cached. Each plus() call makes a new instance that holds only its module.
   */
  public final class WebViewSubcomponent implements WebViewComponent {
    public final WebViewModule webViewModule;

    private WebViewSubcomponent(WebViewModule webViewModuleBuilder) {
      this.webViewModule = webViewModuleBuilder;
    }

    @Override
    public void inject(WebViewViewModel webViewViewModel) {
      BaseViewModelInjector.injectIntentExtractor(webViewViewModel, intentExtractorProvider.get());
      // The context comes from calling the module factory directly on applicationModule rather
      // than through contextProvider. Nothing caches it on either path.
      BaseViewModelInjector.injectAppContext(webViewViewModel, ContextFactory.provideContext(applicationModule));
      WebViewViewModelInjector.injectAccountPref(webViewViewModel, DoubleCheck.lazy(accountPrefProvider));
      WebViewViewModelInjector.injectLogErrorFunctions(webViewViewModel, logErrorFunctionsProvider.get());
      WebViewViewModelInjector.injectDialogErrorFunctions(webViewViewModel, WebViewDialogErrorFunctionsFactory.provideDialogErrorFunctions(webViewModule));
      // The error functions receive the application controller as a Lazy, so building them does
      // not create the controller. Every screen's error functions resolve that Lazy to the same
      // scoped instance.
      WebViewViewModelInjector.injectApi2ErrorFunctions(webViewViewModel, WebViewApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(webViewModule, DoubleCheck.lazy(applicationControllerProvider)));
    }

    @Override
    public WebViewActivityComponent plus(WebViewActivityModule webViewModuleParam) {
      Preconditions.checkNotNull(webViewModuleParam);
      return new WebViewActivitySubcomponent(webViewModuleParam);
    }

    public final class WebViewActivitySubcomponent implements WebViewActivityComponent {
      public final WebViewActivityModule module;

      private WebViewActivitySubcomponent(WebViewActivityModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(WebViewActivity webViewActivity) {
        // The view-model provider factory is built afresh on each inject from three things: the
        // activity module, the scoped intent extractor, and a context supplier taken from the
        // screen module. The intent extractor is scoped, so repeated get() calls in this method
        // return one instance.
        BaseActivityInjector.injectViewModelProviderFactory(webViewActivity, WebViewViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), WebViewContextSupplierFactory.provideContextSupplier(webViewModule)));
        BaseActivityInjector.injectIntentExtractor(webViewActivity, intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(webViewActivity, ContextFactory.provideContext(applicationModule));
        BaseActivityInjector.injectLogErrorFunctions0(webViewActivity, logErrorFunctionsProvider.get());
        BaseActivityInjector.injectAccountPref0(webViewActivity, DoubleCheck.lazy(accountPrefProvider));
        WebViewActivityInjector.injectLogErrorFunctions(webViewActivity, logErrorFunctionsProvider.get());
        WebViewActivityInjector.injectDialogErrorFunctions(webViewActivity, WebViewDialogErrorFunctionsFactory.provideDialogErrorFunctions(webViewModule));
        WebViewActivityInjector.injectViewModel(webViewActivity, WebViewViewModelFactory.provideWebViewViewModel(module));
        // The web view client gets new calls to the screen-module factories rather than the values
        // handed to the activity above, together with the scoped deep-link controller and logging.
        WebViewActivityInjector.injectWebViewClient(webViewActivity, WebViewClientFactory.provideWebViewClient(module, WebViewContextSupplierFactory.provideContextSupplier(webViewModule), logErrorFunctionsProvider.get(), WebViewApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(webViewModule, DoubleCheck.lazy(AppComponent.this.applicationControllerProvider)), WebViewDialogErrorFunctionsFactory.provideDialogErrorFunctions(webViewModule), deepLinkControllerProvider.get()));
      }
    }
  }

  public final class TermsSubcomponent implements TermsComponent {
    public final TermsModule termsModule;

    private TermsSubcomponent(TermsModule termsModuleBuilder) {
      this.termsModule = termsModuleBuilder;
    }

    @Override
    public void inject(TermsViewModel termsViewModel) {
      BaseViewModelInjector.injectIntentExtractor(termsViewModel, intentExtractorProvider.get());
      BaseViewModelInjector.injectAppContext(termsViewModel, ContextFactory.provideContext(applicationModule));
      TermsViewModelInjector.injectPrefs(termsViewModel, DoubleCheck.lazy(prefsProvider));
      TermsViewModelInjector.injectLogErrorFunctions(termsViewModel, logErrorFunctionsProvider.get());
      TermsViewModelInjector.injectDialogErrorFunctions(termsViewModel, TermsDialogErrorFunctionsFactory.provideDialogErrorFunctions(termsModule));
      TermsViewModelInjector.injectApi2ErrorFunctions(termsViewModel, TermsApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(termsModule, DoubleCheck.lazy(applicationControllerProvider)));
      TermsViewModelInjector.injectUserController(termsViewModel, userControllerProvider.get());
    }

    @Override
    public TermsActivityComponent plus(TermsActivityModule termsModuleParam) {
      Preconditions.checkNotNull(termsModuleParam);
      return new TermsActivitySubcomponent(termsModuleParam);
    }

    public final class TermsActivitySubcomponent implements TermsActivityComponent {
      public final TermsActivityModule module;

      private TermsActivitySubcomponent(TermsActivityModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(TermsActivity termsActivity) {
        BaseActivityInjector.injectViewModelProviderFactory(termsActivity, TermsViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), TermsContextSupplierFactory.provideContextSupplier(termsModule)));
        BaseActivityInjector.injectIntentExtractor(termsActivity, intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(termsActivity, ContextFactory.provideContext(applicationModule));
        BaseActivityInjector.injectLogErrorFunctions0(termsActivity, logErrorFunctionsProvider.get());
        BaseActivityInjector.injectAccountPref0(termsActivity, DoubleCheck.lazy(accountPrefProvider));
        TermsActivityInjector.injectLogErrorFunctions(termsActivity, logErrorFunctionsProvider.get());
        TermsActivityInjector.injectDialogErrorFunctions(termsActivity, TermsDialogErrorFunctionsFactory.provideDialogErrorFunctions(termsModule));
        TermsActivityInjector.injectViewModel(termsActivity, TermsViewModelFactory.provideTermsViewModel(module));
      }
    }
  }

  public final class SignInSubcomponent implements SignInComponent {
    public final SignInModule signInModule;

    private SignInSubcomponent(SignInModule signInModuleBuilder) {
      this.signInModule = signInModuleBuilder;
    }

    @Override
    public void inject(SignInViewModel signInViewModel) {
      BaseViewModelInjector.injectIntentExtractor(signInViewModel, intentExtractorProvider.get());
      BaseViewModelInjector.injectAppContext(signInViewModel, ContextFactory.provideContext(applicationModule));
      SignInViewModelInjector.injectPrefs(signInViewModel, DoubleCheck.lazy(prefsProvider));
      SignInViewModelInjector.injectLogErrorFunctions(signInViewModel, logErrorFunctionsProvider.get());
      SignInViewModelInjector.injectDialogErrorFunctions(signInViewModel, SignInDialogErrorFunctionsFactory.provideDialogErrorFunctions(signInModule));
      SignInViewModelInjector.injectApi2ErrorFunctions(signInViewModel, SignInApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(signInModule, DoubleCheck.lazy(applicationControllerProvider)));
      // The application controller is fetched eagerly here, while the error functions above
      // receive it as a Lazy. Both resolve to the same scoped instance. This injection therefore
      // creates the application controller if it does not exist yet.
      SignInViewModelInjector.injectApplicationController(signInViewModel, applicationControllerProvider.get());
      SignInViewModelInjector.injectUserController(signInViewModel, userControllerProvider.get());
    }

    @Override
    public SignInActivityComponent plus(SignInActivityModule signInModuleParam) {
      Preconditions.checkNotNull(signInModuleParam);
      return new SignInActivitySubcomponent(signInModuleParam);
    }

    public final class SignInActivitySubcomponent implements SignInActivityComponent {
      public final SignInActivityModule module;

      private SignInActivitySubcomponent(SignInActivityModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(SignInActivity signInActivity) {
        BaseActivityInjector.injectViewModelProviderFactory(signInActivity, SignInViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), SignInContextSupplierFactory.provideContextSupplier(signInModule)));
        BaseActivityInjector.injectIntentExtractor(signInActivity, intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(signInActivity, ContextFactory.provideContext(applicationModule));
        BaseActivityInjector.injectLogErrorFunctions0(signInActivity, logErrorFunctionsProvider.get());
        BaseActivityInjector.injectAccountPref0(signInActivity, DoubleCheck.lazy(accountPrefProvider));
        SignInActivityInjector.injectLogErrorFunctions(signInActivity, logErrorFunctionsProvider.get());
        SignInActivityInjector.injectDialogErrorFunctions(signInActivity, SignInDialogErrorFunctionsFactory.provideDialogErrorFunctions(signInModule));
        SignInActivityInjector.injectViewModel(signInActivity, SignInViewModelFactory.provideSignInViewModel(module));
      }
    }
  }

  public final class SettingSubcomponent implements SettingComponent {
    public final SettingModule settingModule;

    private SettingSubcomponent(SettingModule settingModuleBuilder) {
      this.settingModule = settingModuleBuilder;
    }

    @Override
    public void inject(SettingViewModel settingViewModel) {
      BaseViewModelInjector.injectIntentExtractor(settingViewModel, intentExtractorProvider.get());
      BaseViewModelInjector.injectAppContext(settingViewModel, ContextFactory.provideContext(applicationModule));
      SettingViewModelInjector.injectPrefs(settingViewModel, DoubleCheck.lazy(prefsProvider));
      SettingViewModelInjector.injectAccountPref(settingViewModel, DoubleCheck.lazy(accountPrefProvider));
      SettingViewModelInjector.injectLogErrorFunctions(settingViewModel, logErrorFunctionsProvider.get());
      SettingViewModelInjector.injectDialogErrorFunctions(settingViewModel, SettingDialogErrorFunctionsFactory.provideDialogErrorFunctions(settingModule));
      SettingViewModelInjector.injectApi2ErrorFunctions(settingViewModel, SettingApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(settingModule, DoubleCheck.lazy(applicationControllerProvider)));
    }

    @Override
    public SettingFragmentComponent plus(SettingFragmentModule settingModuleParam) {
      Preconditions.checkNotNull(settingModuleParam);
      return new SettingActivitySubcomponent(settingModuleParam);
    }

    /**
     * This subcomponent fills a fragment through BaseFragmentInjector. That base step sets only
     * the provider factory, the intent extractor and the app context, so fragments do not receive
     * the extra logging and account-pref fields that BaseActivityInjector gives activities.
     */
    public final class SettingActivitySubcomponent implements SettingFragmentComponent {
      public final SettingFragmentModule module;

      private SettingActivitySubcomponent(SettingFragmentModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(SettingFragment settingFragment) {
        BaseFragmentInjector.injectViewModelProviderFactory(settingFragment, SettingViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), SettingContextSupplierFactory.provideContextSupplier(settingModule)));
        BaseFragmentInjector.injectIntentExtractor(settingFragment, intentExtractorProvider.get());
        BaseFragmentInjector.injectAppContext(settingFragment, ContextFactory.provideContext(applicationModule));
        SettingFragmentInjector.injectLogErrorFunctions(settingFragment, logErrorFunctionsProvider.get());
        SettingFragmentInjector.injectDialogErrorFunctions(settingFragment, SettingDialogErrorFunctionsFactory.provideDialogErrorFunctions(settingModule));
        SettingFragmentInjector.injectViewModel(settingFragment, SettingViewModelFactory.provideSettingViewModel(module));
        // As with the web view activity, the client here is given new calls to the setting module
        // factories, plus the scoped deep-link controller shared by every screen.
        SettingFragmentInjector.injectWebViewClient(settingFragment, SettingWebViewClientFactory.provideWebViewClient(module, SettingContextSupplierFactory.provideContextSupplier(settingModule), logErrorFunctionsProvider.get(), SettingApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(settingModule, DoubleCheck.lazy(AppComponent.this.applicationControllerProvider)), SettingDialogErrorFunctionsFactory.provideDialogErrorFunctions(settingModule), deepLinkControllerProvider.get()));
      }
    }
  }

  public final class RootSubcomponent implements RootComponent {
    public final RootModule rootModule;

    private RootSubcomponent(RootModule rootModuleBuilder) {
      this.rootModule = rootModuleBuilder;
    }

    @Override
    public void inject(RootViewModel rootViewModel) {
      BaseViewModelInjector.injectIntentExtractor(rootViewModel, intentExtractorProvider.get());
      BaseViewModelInjector.injectAppContext(rootViewModel, ContextFactory.provideContext(applicationModule));
      RootViewModelInjector.injectPrefs(rootViewModel, DoubleCheck.lazy(prefsProvider));
      RootViewModelInjector.injectLogErrorFunctions(rootViewModel, logErrorFunctionsProvider.get());
      RootViewModelInjector.injectDialogErrorFunctions(rootViewModel, RootDialogErrorFunctionsFactory.provideDialogErrorFunctions(rootModule));
      RootViewModelInjector.injectApi2ErrorFunctions(rootViewModel, RootApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(rootModule, DoubleCheck.lazy(applicationControllerProvider)));
      // All three controllers go in as Lazy, so injecting this view model creates none of them.
      // The app state controller, and the migrator and user-controller wiring behind it, are built
      // only on the first Lazy.get(), and then shared.
      RootViewModelInjector.injectApplicationController(rootViewModel, DoubleCheck.lazy(applicationControllerProvider));
      RootViewModelInjector.injectAppStateController(rootViewModel, DoubleCheck.lazy(appStateControllerProvider));
      RootViewModelInjector.injectDeepLinkController(rootViewModel, DoubleCheck.lazy(deepLinkControllerProvider));
    }

    @Override
    public RootActivityComponent plus(RootActivityModule rootModuleParam) {
      Preconditions.checkNotNull(rootModuleParam);
      return new RootActivitySubcomponent(rootModuleParam);
    }

    public final class RootActivitySubcomponent implements RootActivityComponent {
      public final RootActivityModule module;

      private RootActivitySubcomponent(RootActivityModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(RootActivity rootActivity) {
        BaseActivityInjector.injectViewModelProviderFactory(rootActivity, RootViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), RootContextSupplierFactory.provideContextSupplier(rootModule)));
        BaseActivityInjector.injectIntentExtractor(rootActivity, intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(rootActivity, ContextFactory.provideContext(applicationModule));
        BaseActivityInjector.injectLogErrorFunctions0(rootActivity, logErrorFunctionsProvider.get());
        BaseActivityInjector.injectAccountPref0(rootActivity, DoubleCheck.lazy(accountPrefProvider));
        RootActivityInjector.injectLogErrorFunctions(rootActivity, logErrorFunctionsProvider.get());
        RootActivityInjector.injectDialogErrorFunctions(rootActivity, RootDialogErrorFunctionsFactory.provideDialogErrorFunctions(rootModule));
        RootActivityInjector.injectActivityController(rootActivity, activityControllerProvider.get());
        RootActivityInjector.injectViewModel(rootActivity, RootViewModelFactory.provideRootViewModel(module));
      }
    }
  }

  public final class RevenueSubcomponent implements RevenueComponent {
    public final RevenueModule revenueModule;

    private RevenueSubcomponent(RevenueModule revenueModuleBuilder) {
      this.revenueModule = revenueModuleBuilder;
    }

    @Override
    public void inject(RevenueViewModel revenueViewModel) {
      BaseViewModelInjector.injectIntentExtractor(revenueViewModel, intentExtractorProvider.get());
      BaseViewModelInjector.injectAppContext(revenueViewModel, ContextFactory.provideContext(applicationModule));
      RevenueViewModelInjector.injectPrefs(revenueViewModel, DoubleCheck.lazy(prefsProvider));
      RevenueViewModelInjector.injectLogErrorFunctions(revenueViewModel, logErrorFunctionsProvider.get());
      RevenueViewModelInjector.injectDialogErrorFunctions(revenueViewModel, RevenueDialogErrorFunctionsFactory.provideDialogErrorFunctions(revenueModule));
      RevenueViewModelInjector.injectApi2ErrorFunctions(revenueViewModel, RevenueApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(revenueModule, DoubleCheck.lazy(applicationControllerProvider)));
    }

    @Override
    public RevenueFragmentComponent plus(RevenueFragmentModule revenueModuleParam) {
      Preconditions.checkNotNull(revenueModuleParam);
      return new RevenueFragmentSubcomponent(revenueModuleParam);
    }

    public final class RevenueFragmentSubcomponent implements RevenueFragmentComponent {
      public final RevenueFragmentModule module;

      private RevenueFragmentSubcomponent(RevenueFragmentModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(RevenueFragment revenueFragment) {
        BaseFragmentInjector.injectViewModelProviderFactory(revenueFragment, RevenueViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), RevenueContextSupplierFactory.provideContextSupplier(revenueModule)));
        BaseFragmentInjector.injectIntentExtractor(revenueFragment, intentExtractorProvider.get());
        BaseFragmentInjector.injectAppContext(revenueFragment, ContextFactory.provideContext(applicationModule));
        RevenueFragmentInjector.injectLogErrorFunctions(revenueFragment, logErrorFunctionsProvider.get());
        RevenueFragmentInjector.injectDialogErrorFunctions(revenueFragment, RevenueDialogErrorFunctionsFactory.provideDialogErrorFunctions(revenueModule));
        RevenueFragmentInjector.injectViewModel(revenueFragment, RevenueViewModelFactory.provideRevenueViewModel(module));
      }
    }
  }

  public final class RequestSubcomponent implements RequestComponent {
    public final RequestModule requestModule;

    private RequestSubcomponent(RequestModule requestModuleBuilder) {
      this.requestModule = requestModuleBuilder;
    }

    @Override
    public void inject(RequestViewModel requestViewModel) {
      BaseViewModelInjector.injectIntentExtractor(requestViewModel, intentExtractorProvider.get());
      BaseViewModelInjector.injectAppContext(requestViewModel, ContextFactory.provideContext(applicationModule));
      RequestViewModelInjector.injectPrefs(requestViewModel, DoubleCheck.lazy(prefsProvider));
      RequestViewModelInjector.injectAccountPref(requestViewModel, DoubleCheck.lazy(accountPrefProvider));
      RequestViewModelInjector.injectLogErrorFunctions(requestViewModel, logErrorFunctionsProvider.get());
      RequestViewModelInjector.injectDialogErrorFunctions(requestViewModel, RequestDialogErrorFunctionsFactory.provideDialogErrorFunctions(requestModule));
      RequestViewModelInjector.injectApi2ErrorFunctions(requestViewModel, RequestApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(requestModule, DoubleCheck.lazy(applicationControllerProvider)));
      // The reservation controller is scoped, so the request, chat-list and chat-room view models
      // all share one instance.
      RequestViewModelInjector.injectReservationController(requestViewModel, reservationControllerProvider.get());
    }

    @Override
    public RequestFragmentComponent plus(RequestFragmentModule requestModuleParam) {
      Preconditions.checkNotNull(requestModuleParam);
      return new RequestActivitySubcomponent(requestModuleParam);
    }

    /**
     * This is a fragment injection, like the setting one. The base step sets only the provider
     * factory, the intent extractor and the app context.
     */
    public final class RequestActivitySubcomponent implements RequestFragmentComponent {
      public final RequestFragmentModule module;

      private RequestActivitySubcomponent(RequestFragmentModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(RequestFragment requestFragment) {
        BaseFragmentInjector.injectViewModelProviderFactory(requestFragment, RequestViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), RequestContextSupplierFactory.provideContextSupplier(requestModule)));
        BaseFragmentInjector.injectIntentExtractor(requestFragment, intentExtractorProvider.get());
        BaseFragmentInjector.injectAppContext(requestFragment, ContextFactory.provideContext(applicationModule));
        RequestFragmentInjector.injectLogErrorFunctions(requestFragment, logErrorFunctionsProvider.get());
        RequestFragmentInjector.injectDialogErrorFunctions(requestFragment, RequestDialogErrorFunctionsFactory.provideDialogErrorFunctions(requestModule));
        RequestFragmentInjector.injectViewModel(requestFragment, RequestViewModelFactory.provideRequestViewModel(module));
      }
    }
  }

  public final class MainSubcomponent implements MainComponent {
    public final MainModule mainModule;

    private MainSubcomponent(MainModule mainModuleBuilder) {
      this.mainModule = mainModuleBuilder;
    }

    @Override
    public void inject(MainViewModel mainViewModel) {
      BaseViewModelInjector.injectIntentExtractor(mainViewModel, intentExtractorProvider.get());
      BaseViewModelInjector.injectAppContext(mainViewModel, ContextFactory.provideContext(applicationModule));
      MainViewModelInjector.injectPrefs(mainViewModel, DoubleCheck.lazy(prefsProvider));
      MainViewModelInjector.injectLogErrorFunctions(mainViewModel, logErrorFunctionsProvider.get());
      MainViewModelInjector.injectDialogErrorFunctions(mainViewModel, MainDialogErrorFunctionsFactory.provideDialogErrorFunctions(mainModule));
      MainViewModelInjector.injectApi2ErrorFunctions(mainViewModel, MainApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(mainModule, DoubleCheck.lazy(applicationControllerProvider)));
      // The push controller here is read through the delegate, and the send-bird controller is the
      // scoped instance shared with the chat room and the user controller.
      MainViewModelInjector.injectPushController(mainViewModel, pushControllerProvider.get());
      MainViewModelInjector.injectSendBirdController(mainViewModel, sendBirdControllerProvider.get());
    }

    @Override
    public MainActivityComponent plus(MainActivityModule mainModuleParam) {
      Preconditions.checkNotNull(mainModuleParam);
      return new MainActivitySubcomponent(mainModuleParam);
    }

    public final class MainActivitySubcomponent implements MainActivityComponent {
      public final MainActivityModule module;

      private MainActivitySubcomponent(MainActivityModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(MainActivity mainActivity) {
        BaseActivityInjector.injectViewModelProviderFactory(mainActivity, MainViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), MainContextSupplierFactory.provideContextSupplier(mainModule)));
        BaseActivityInjector.injectIntentExtractor(mainActivity, intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(mainActivity, ContextFactory.provideContext(applicationModule));
        BaseActivityInjector.injectLogErrorFunctions0(mainActivity, logErrorFunctionsProvider.get());
        BaseActivityInjector.injectAccountPref0(mainActivity, DoubleCheck.lazy(accountPrefProvider));
        MainActivityInjector.injectLogErrorFunctions(mainActivity, logErrorFunctionsProvider.get());
        MainActivityInjector.injectDialogErrorFunctions(mainActivity, MainDialogErrorFunctionsFactory.provideDialogErrorFunctions(mainModule));
        MainActivityInjector.injectViewModel(mainActivity, MainViewModelFactory.provideMainViewModel(module));
      }
    }
  }

  public final class HoldSubcomponent implements HoldComponent {
    public final HoldModule holdModule;

    private HoldSubcomponent(HoldModule holdModuleBuilder) {
      this.holdModule = holdModuleBuilder;
    }

    @Override
    public void inject(HoldViewModel holdViewModel) {
      BaseViewModelInjector.injectIntentExtractor(holdViewModel, intentExtractorProvider.get());
      BaseViewModelInjector.injectAppContext(holdViewModel, ContextFactory.provideContext(applicationModule));
      HoldViewModelInjector.injectPrefs(holdViewModel, DoubleCheck.lazy(prefsProvider));
      HoldViewModelInjector.injectLogErrorFunctions(holdViewModel, logErrorFunctionsProvider.get());
      HoldViewModelInjector.injectDialogErrorFunctions(holdViewModel, HoldDialogErrorFunctionsFactory.provideDialogErrorFunctions(holdModule));
      HoldViewModelInjector.injectApi2ErrorFunctions(holdViewModel, HoldApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(holdModule, DoubleCheck.lazy(applicationControllerProvider)));
    }

    @Override
    public HoldActivityComponent plus(HoldActivityModule holdModuleParam) {
      Preconditions.checkNotNull(holdModuleParam);
      return new HoldActivitySubcomponent(holdModuleParam);
    }

    public final class HoldActivitySubcomponent implements HoldActivityComponent {
      public final HoldActivityModule module;

      private HoldActivitySubcomponent(HoldActivityModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(HoldActivity holdActivity) {
        BaseActivityInjector.injectViewModelProviderFactory(holdActivity, HoldViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), HoldContextSupplierFactory.provideContextSupplier(holdModule)));
        BaseActivityInjector.injectIntentExtractor(holdActivity, intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(holdActivity, ContextFactory.provideContext(applicationModule));
        BaseActivityInjector.injectLogErrorFunctions0(holdActivity, logErrorFunctionsProvider.get());
        BaseActivityInjector.injectAccountPref0(holdActivity, DoubleCheck.lazy(accountPrefProvider));
        HoldActivityInjector.injectLogErrorFunctions(holdActivity, logErrorFunctionsProvider.get());
        HoldActivityInjector.injectDialogErrorFunctions(holdActivity, HoldDialogErrorFunctionsFactory.provideDialogErrorFunctions(holdModule));
        HoldActivityInjector.injectViewModel(holdActivity, HoldViewModelFactory.provideHoldViewModel(module));
      }
    }
  }

  public final class HeavyMigrationSubcomponent implements HeavyMigrationComponent {
    public final HeavyMigrationModule heavyMigrationModule;

    private HeavyMigrationSubcomponent(HeavyMigrationModule heavyMigrationModuleBuilder) {
      this.heavyMigrationModule = heavyMigrationModuleBuilder;
    }

    @Override
    public void inject(HeavyMigrationViewModel heavyMigrationViewModel) {
      BaseViewModelInjector.injectIntentExtractor(heavyMigrationViewModel, intentExtractorProvider.get());
      BaseViewModelInjector.injectAppContext(heavyMigrationViewModel, ContextFactory.provideContext(applicationModule));
      HeavyMigrationViewModelInjector.injectAccountPref(heavyMigrationViewModel, DoubleCheck.lazy(accountPrefProvider));
      HeavyMigrationViewModelInjector.injectLogErrorFunctions(heavyMigrationViewModel, logErrorFunctionsProvider.get());
      HeavyMigrationViewModelInjector.injectDialogErrorFunctions(heavyMigrationViewModel, HeavyMigrationDialogErrorFunctionsFactory.provideDialogErrorFunctions(heavyMigrationModule));
      HeavyMigrationViewModelInjector.injectApi2ErrorFunctions(heavyMigrationViewModel, HeavyMigrationApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(heavyMigrationModule, DoubleCheck.lazy(applicationControllerProvider)));
      HeavyMigrationViewModelInjector.injectVersionMigrator(heavyMigrationViewModel, versionMigratorProvider.get());
      // The user controller goes in as Lazy while the migrator is fetched eagerly. The user
      // controller and its send-bird and API wiring are built only when this view model first asks
      // for them.
      HeavyMigrationViewModelInjector.injectUserController(heavyMigrationViewModel, DoubleCheck.lazy(userControllerProvider));
    }

    @Override
    public HeavyMigrationActivityComponent plus(HeavyMigrationActivityModule heavyMigrationModuleParam) {
      Preconditions.checkNotNull(heavyMigrationModuleParam);
      return new HeavyMigrationActivitySubcomponent(heavyMigrationModuleParam);
    }

    public final class HeavyMigrationActivitySubcomponent implements HeavyMigrationActivityComponent {
      public final HeavyMigrationActivityModule module;

      private HeavyMigrationActivitySubcomponent(HeavyMigrationActivityModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(HeavyMigrationActivity heavyMigrationActivity) {
        BaseActivityInjector.injectViewModelProviderFactory(heavyMigrationActivity, HeavyMigrationViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), HeavyMigrationContextSupplierFactory.provideContextSupplier(heavyMigrationModule)));
        BaseActivityInjector.injectIntentExtractor(heavyMigrationActivity, intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(heavyMigrationActivity, ContextFactory.provideContext(applicationModule));
        BaseActivityInjector.injectLogErrorFunctions0(heavyMigrationActivity, logErrorFunctionsProvider.get());
        BaseActivityInjector.injectAccountPref0(heavyMigrationActivity, DoubleCheck.lazy(accountPrefProvider));
        HeavyMigrationActivityInjector.injectLogErrorFunctions(heavyMigrationActivity, logErrorFunctionsProvider.get());
        HeavyMigrationActivityInjector.injectDialogErrorFunctions(heavyMigrationActivity, HeavyMigrationDialogErrorFunctionsFactory.provideDialogErrorFunctions(heavyMigrationModule));
        HeavyMigrationActivityInjector.injectViewModel(heavyMigrationActivity, HeavyMigrationViewModelFactory.provideHeavyMigrationViewModel(module));
      }
    }
  }

  public final class FullScreenImageSubcomponent implements FullScreenImageComponent {
    public final FullScreenImageModule fullScreenImageModule;

    private FullScreenImageSubcomponent(FullScreenImageModule fullScreenImageModuleBuilder) {
      this.fullScreenImageModule = fullScreenImageModuleBuilder;
    }

    @Override
    public void inject(FullScreenImageViewModel fullScreenImageViewModel) {
      BaseViewModelInjector.injectIntentExtractor(fullScreenImageViewModel, intentExtractorProvider.get());
      BaseViewModelInjector.injectAppContext(fullScreenImageViewModel, ContextFactory.provideContext(applicationModule));
      FullScreenImageViewModelInjector.injectPrefs(fullScreenImageViewModel, DoubleCheck.lazy(prefsProvider));
      FullScreenImageViewModelInjector.injectLogErrorFunctions(fullScreenImageViewModel, logErrorFunctionsProvider.get());
      FullScreenImageViewModelInjector.injectDialogErrorFunctions(fullScreenImageViewModel, FullScreenImageDialogErrorFunctionsFactory.provideDialogErrorFunctions(fullScreenImageModule));
      FullScreenImageViewModelInjector.injectApi2ErrorFunctions(fullScreenImageViewModel, FullScreenImageApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(fullScreenImageModule, DoubleCheck.lazy(applicationControllerProvider)));
    }

    @Override
    public FullScreenImageActivityComponent plus(FullScreenImageActivityModule fullScreenImageModuleParam) {
      Preconditions.checkNotNull(fullScreenImageModuleParam);
      return new FullScreenImageActivitySubcomponent(fullScreenImageModuleParam);
    }

    public final class FullScreenImageActivitySubcomponent implements FullScreenImageActivityComponent {
      public final FullScreenImageActivityModule module;

      private FullScreenImageActivitySubcomponent(FullScreenImageActivityModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(FullScreenImageActivity fullScreenImageActivity) {
        BaseActivityInjector.injectViewModelProviderFactory(fullScreenImageActivity, FullScreenImageViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), FullScreenImageContextSupplierFactory.provideContextSupplier(fullScreenImageModule)));
        BaseActivityInjector.injectIntentExtractor(fullScreenImageActivity, intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(fullScreenImageActivity, ContextFactory.provideContext(applicationModule));
        BaseActivityInjector.injectLogErrorFunctions0(fullScreenImageActivity, logErrorFunctionsProvider.get());
        BaseActivityInjector.injectAccountPref0(fullScreenImageActivity, DoubleCheck.lazy(accountPrefProvider));
        FullScreenImageActivityInjector.injectLogErrorFunctions(fullScreenImageActivity, logErrorFunctionsProvider.get());
        FullScreenImageActivityInjector.injectDialogErrorFunctions(fullScreenImageActivity, FullScreenImageDialogErrorFunctionsFactory.provideDialogErrorFunctions(fullScreenImageModule));
        FullScreenImageActivityInjector.injectViewModel(fullScreenImageActivity, FullScreenImageViewModelFactory.provideFullScreenImageViewModel(module));
      }
    }
  }

  public final class EndpointSubcomponent implements EndpointComponent {
    public final EndpointModule endpointModule;

    private EndpointSubcomponent(EndpointModule endpointModuleBuilder) {
      this.endpointModule = endpointModuleBuilder;
    }

    @Override
    public void inject(EndpointViewModel endpointViewModel) {
      BaseViewModelInjector.injectIntentExtractor(endpointViewModel, intentExtractorProvider.get());
      BaseViewModelInjector.injectAppContext(endpointViewModel, ContextFactory.provideContext(applicationModule));
      EndpointViewModelInjector.injectDeveloperPref(endpointViewModel, DoubleCheck.lazy(developerPrefProvider));
      EndpointViewModelInjector.injectLogErrorFunctions(endpointViewModel, logErrorFunctionsProvider.get());
      EndpointViewModelInjector.injectDialogErrorFunctions(endpointViewModel, EndpointDialogErrorFunctionsFactory.provideDialogErrorFunctions(endpointModule));
      EndpointViewModelInjector.injectApi2ErrorFunctions(endpointViewModel, EndpointApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(endpointModule, DoubleCheck.lazy(applicationControllerProvider)));
      // The application controller is eager here too, as in sign-in. The debug info controller
      // sits on the separate debug client, not on the main API client.
      EndpointViewModelInjector.injectApplicationController(endpointViewModel, applicationControllerProvider.get());
      EndpointViewModelInjector.injectDebugInfoController(endpointViewModel, debugInfoControllerProvider.get());
    }

    @Override
    public EndpointActivityComponent plus(EndpointActivityModule endpointModuleParam) {
      Preconditions.checkNotNull(endpointModuleParam);
      return new EndpointActivitySubcomponent(endpointModuleParam);
    }

    public final class EndpointActivitySubcomponent implements EndpointActivityComponent {
      public final EndpointActivityModule module;

      private EndpointActivitySubcomponent(EndpointActivityModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(EndpointActivity endpointActivity) {
        BaseActivityInjector.injectViewModelProviderFactory(endpointActivity, EndpointViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), EndpointContextSupplierFactory.provideContextSupplier(endpointModule)));
        BaseActivityInjector.injectIntentExtractor(endpointActivity, intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(endpointActivity, ContextFactory.provideContext(applicationModule));
        BaseActivityInjector.injectLogErrorFunctions0(endpointActivity, logErrorFunctionsProvider.get());
        BaseActivityInjector.injectAccountPref0(endpointActivity, DoubleCheck.lazy(accountPrefProvider));
        EndpointActivityInjector.injectLogErrorFunctions(endpointActivity, logErrorFunctionsProvider.get());
        EndpointActivityInjector.injectDialogErrorFunctions(endpointActivity, EndpointDialogErrorFunctionsFactory.provideDialogErrorFunctions(endpointModule));
        EndpointActivityInjector.injectViewModel(endpointActivity, EndpointViewModelFactory.provideEndpointViewModel(module));
      }
    }
  }

  public final class DatePickerSubcomponent implements DatePickerComponent {
    public final DatePickerModule datePickerModule;

    private DatePickerSubcomponent(DatePickerModule datePickerModuleBuilder) {
      this.datePickerModule = datePickerModuleBuilder;
    }

    @Override
    public void inject(DatePickerViewModel datePickerViewModel) {
      BaseViewModelInjector.injectIntentExtractor(datePickerViewModel, intentExtractorProvider.get());
      BaseViewModelInjector.injectAppContext(datePickerViewModel, ContextFactory.provideContext(applicationModule));
      DatePickerViewModelInjector.injectPrefs(datePickerViewModel, DoubleCheck.lazy(prefsProvider));
      DatePickerViewModelInjector.injectLogErrorFunctions(datePickerViewModel, logErrorFunctionsProvider.get());
      DatePickerViewModelInjector.injectDialogErrorFunctions(datePickerViewModel, DatePickerDialogErrorFunctionsFactory.provideDialogErrorFunctions(datePickerModule));
      DatePickerViewModelInjector.injectApi2ErrorFunctions(datePickerViewModel, DatePickerApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(datePickerModule, DoubleCheck.lazy(applicationControllerProvider)));
      // The owner reservation controller is created here if needed and is scoped, so later
      // date-picker screens reuse it.
      DatePickerViewModelInjector.injectOwnerReservationController(datePickerViewModel, ownerReservationControllerProvider.get());
    }

    @Override
    public DatePickerActivityComponent plus(DatePickerActivityModule datePickerModuleParam) {
      Preconditions.checkNotNull(datePickerModuleParam);
      return new DatePickerActivitySubcomponent(datePickerModuleParam);
    }

    public final class DatePickerActivitySubcomponent implements DatePickerActivityComponent {
      public final DatePickerActivityModule module;

      private DatePickerActivitySubcomponent(DatePickerActivityModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(DatePickerActivity datePickerActivity) {
        BaseActivityInjector.injectViewModelProviderFactory(datePickerActivity, DatePickerViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), DatePickerContextSupplierFactory.provideContextSupplier(datePickerModule)));
        BaseActivityInjector.injectIntentExtractor(datePickerActivity, intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(datePickerActivity, ContextFactory.provideContext(applicationModule));
        BaseActivityInjector.injectLogErrorFunctions0(datePickerActivity, logErrorFunctionsProvider.get());
        BaseActivityInjector.injectAccountPref0(datePickerActivity, DoubleCheck.lazy(accountPrefProvider));
        DatePickerActivityInjector.injectLogErrorFunctions(datePickerActivity, logErrorFunctionsProvider.get());
        DatePickerActivityInjector.injectDialogErrorFunctions(datePickerActivity, DatePickerDialogErrorFunctionsFactory.provideDialogErrorFunctions(datePickerModule));
        DatePickerActivityInjector.injectViewModel(datePickerActivity, DatePickerViewModelFactory.provideDatePickerViewModel(module));
      }
    }
  }

  public final class ChatRoomSubcomponent implements ChatRoomComponent {
    public final ChatRoomModule chatRoomModule;

    private ChatRoomSubcomponent(ChatRoomModule chatRoomModuleBuilder) {
      this.chatRoomModule = chatRoomModuleBuilder;
    }

    @Override
    public void inject(ChatRoomViewModel chatRoomViewModel) {
      BaseViewModelInjector.injectIntentExtractor(chatRoomViewModel, intentExtractorProvider.get());
      BaseViewModelInjector.injectAppContext(chatRoomViewModel, ContextFactory.provideContext(applicationModule));
      // The serializer is the same scoped instance used by the pref stores, the intent extractor
      // and both network clients.
      ChatRoomViewModelInjector.injectBiSerializer(chatRoomViewModel, biSerializerProvider.get());
      ChatRoomViewModelInjector.injectAccountPref(chatRoomViewModel, DoubleCheck.lazy(accountPrefProvider));
      ChatRoomViewModelInjector.injectLogErrorFunctions(chatRoomViewModel, logErrorFunctionsProvider.get());
      ChatRoomViewModelInjector.injectDialogErrorFunctions(chatRoomViewModel, ChatRoomDialogErrorFunctionsFactory.provideDialogErrorFunctions(chatRoomModule));
      ChatRoomViewModelInjector.injectApi2ErrorFunctions(chatRoomViewModel, ChatRoomApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(chatRoomModule, DoubleCheck.lazy(applicationControllerProvider)));
      ChatRoomViewModelInjector.injectMessagePrefController(chatRoomViewModel, messagePrefControllerProvider.get());
      ChatRoomViewModelInjector.injectReservationController(chatRoomViewModel, reservationControllerProvider.get());
      ChatRoomViewModelInjector.injectSendBirdController(chatRoomViewModel, sendBirdControllerProvider.get());
      ChatRoomViewModelInjector.injectMessageController(chatRoomViewModel, messageControllerProvider.get());
      // The push controller comes through the delegate, filled in during construction. It is the
      // same instance given to the main view model and to the messaging service.
      ChatRoomViewModelInjector.injectPushController(chatRoomViewModel, pushControllerProvider.get());
    }

    @Override
    public ChatRoomActivityComponent plus(ChatRoomActivityModule chatRoomModuleParam) {
      Preconditions.checkNotNull(chatRoomModuleParam);
      return new ChatRoomActivitySubcomponent(chatRoomModuleParam);
    }

    public final class ChatRoomActivitySubcomponent implements ChatRoomActivityComponent {
      public final ChatRoomActivityModule module;

      private ChatRoomActivitySubcomponent(ChatRoomActivityModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(ChatRoomActivity chatRoomActivity) {
        BaseActivityInjector.injectViewModelProviderFactory(chatRoomActivity, ChatRoomViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), ChatRoomContextSupplierFactory.provideContextSupplier(chatRoomModule)));
        BaseActivityInjector.injectIntentExtractor(chatRoomActivity, intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(chatRoomActivity, ContextFactory.provideContext(applicationModule));
        BaseActivityInjector.injectLogErrorFunctions0(chatRoomActivity, logErrorFunctionsProvider.get());
        BaseActivityInjector.injectAccountPref0(chatRoomActivity, DoubleCheck.lazy(accountPrefProvider));
        // The chat-room activity receives the same three values as the other activities, with the
        // view model set before the logging and dialog functions.
        ChatRoomActivityInjector.injectViewModel(chatRoomActivity, ChatRoomViewModelFactory.provideChatRoomViewModel(module));
        ChatRoomActivityInjector.injectLogErrorFunctions(chatRoomActivity, logErrorFunctionsProvider.get());
        ChatRoomActivityInjector.injectDialogErrorFunctions(chatRoomActivity, ChatRoomDialogErrorFunctionsFactory.provideDialogErrorFunctions(chatRoomModule));
      }
    }
  }

  public final class ChatListSubcomponent implements ChatListComponent {
    public final ChatListModule chatListModule;

    private ChatListSubcomponent(ChatListModule chatListModuleBuilder) {
      this.chatListModule = chatListModuleBuilder;
    }

    @Override
    public void inject(ChatListViewModel chatListViewModel) {
      BaseViewModelInjector.injectIntentExtractor(chatListViewModel, intentExtractorProvider.get());
      BaseViewModelInjector.injectAppContext(chatListViewModel, ContextFactory.provideContext(applicationModule));
      ChatListViewModelInjector.injectPrefs(chatListViewModel, DoubleCheck.lazy(prefsProvider));
      ChatListViewModelInjector.injectLogErrorFunctions(chatListViewModel, logErrorFunctionsProvider.get());
      ChatListViewModelInjector.injectDialogErrorFunctions(chatListViewModel, ChatListDialogErrorFunctionsFactory.provideDialogErrorFunctions(chatListModule));
      ChatListViewModelInjector.injectApi2ErrorFunctions(chatListViewModel, ChatListApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(chatListModule, DoubleCheck.lazy(applicationControllerProvider)));
      ChatListViewModelInjector.injectReservationController(chatListViewModel, reservationControllerProvider.get());
      // The notification controller is the scoped instance also given to the messaging service.
      ChatListViewModelInjector.injectNotificationController(chatListViewModel, notificationControllerProvider.get());
    }

    @Override
    public ChatListFragmentComponent plus(ChatListFragmentModule chatListModuleParam) {
      Preconditions.checkNotNull(chatListModuleParam);
      return new ChatListActivitySubcomponent(chatListModuleParam);
    }

    /**
     * This is also a fragment injection through BaseFragmentInjector, with the same three base
     * fields as the other fragments.
     */
    public final class ChatListActivitySubcomponent implements ChatListFragmentComponent {
      public final ChatListFragmentModule module;

      private ChatListActivitySubcomponent(ChatListFragmentModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(ChatListFragment chatListFragment) {
        BaseFragmentInjector.injectViewModelProviderFactory(chatListFragment, ChatListViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), ChatListContextSupplierFactory.provideContextSupplier(chatListModule)));
        BaseFragmentInjector.injectIntentExtractor(chatListFragment, intentExtractorProvider.get());
        BaseFragmentInjector.injectAppContext(chatListFragment, ContextFactory.provideContext(applicationModule));
        ChatListFragmentInjector.injectLogErrorFunctions(chatListFragment, logErrorFunctionsProvider.get());
        ChatListFragmentInjector.injectDialogErrorFunctions(chatListFragment, ChatListDialogErrorFunctionsFactory.provideDialogErrorFunctions(chatListModule));
        ChatListFragmentInjector.injectViewModel(chatListFragment, ChatListViewModelFactory.provideChatListViewModel(module));
      }
    }
  }

  /**
   * The time-picker screen module serves both the view model and the bottom sheet below. Every
   * call to the module factories produces a new value.
   */
  public final class PairingSubcomponent implements TimePickerComponent {
    public final TimePickerModule pairingModule;

    private PairingSubcomponent(TimePickerModule pairingModuleBuilder) {
      this.pairingModule = pairingModuleBuilder;
    }

    @Override
    public void inject(PairingBottomSheetTimePickerViewModel pairingViewModel) {
      BaseViewModelInjector.injectIntentExtractor(pairingViewModel, intentExtractorProvider.get());
      BaseViewModelInjector.injectAppContext(pairingViewModel, ContextFactory.provideContext(applicationModule));
      PairingBottomSheetTimePickerViewModelInjector.injectPrefs(pairingViewModel, DoubleCheck.lazy(prefsProvider));
      PairingBottomSheetTimePickerViewModelInjector.injectLogErrorFunctions(pairingViewModel, logErrorFunctionsProvider.get());
      PairingBottomSheetTimePickerViewModelInjector.injectDialogErrorFunctions(pairingViewModel, TimePickerDialogErrorFunctionsFactory.provideDialogErrorFunctions(pairingModule));
      PairingBottomSheetTimePickerViewModelInjector.injectApi2ErrorFunctions(pairingViewModel, TimePickerApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(pairingModule, DoubleCheck.lazy(applicationControllerProvider)));
    }

    @Override
    public TimePickerSheetComponent plus(TimePickerSheetModule pairingModuleParam) {
      Preconditions.checkNotNull(pairingModuleParam);
      return new PairingActivitySubcomponent(pairingModuleParam);
    }

    public final class PairingActivitySubcomponent implements TimePickerSheetComponent {
      public final TimePickerSheetModule module;

      private PairingActivitySubcomponent(TimePickerSheetModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(PairingBottomSheetTimePicker pairingSheet) {
        // The bottom sheet is filled through BaseBottomSheetInjector. As with fragments, its base
        // step sets only the provider factory, the intent extractor and the app context.
        BaseBottomSheetInjector.injectViewModelProviderFactory(pairingSheet, TimePickerViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), TimePickerContextSupplierFactory.provideContextSupplier(pairingModule)));
        BaseBottomSheetInjector.injectIntentExtractor(pairingSheet, intentExtractorProvider.get());
        BaseBottomSheetInjector.injectAppContext(pairingSheet, ContextFactory.provideContext(applicationModule));
        PairingBottomSheetTimePickerInjector.injectLogErrorFunctions(pairingSheet, logErrorFunctionsProvider.get());
        PairingBottomSheetTimePickerInjector.injectDialogErrorFunctions(pairingSheet, TimePickerDialogErrorFunctionsFactory.provideDialogErrorFunctions(pairingModule));
        PairingBottomSheetTimePickerInjector.injectViewModel(pairingSheet, PairingBottomSheetTimePickerViewModelFactory.providePairingBottomSheetTimePickerViewModel(module));
      }
    }
  }

  /**
   * The builder keeps the modules until build(). Only the application and pref modules have no
   * default.
   */
  public static final class AppComponentBuilder {
    public AppModule applicationModuleBuilder;

    public PrefModule prefModuleBuilder;

    public NetworkModule networkModuleBuilder;

    public VersionMigrationModule basementModuleBuilder;

    private AppComponentBuilder() {
    }

    /**
     * A null module is rejected with NullPointerException. Calling a setter again replaces the
     * earlier module, and only the last one reaches build(). The same holds for the other three
     * setters.
     */
    public AppComponentBuilder applicationModule(AppModule appModule) {
      this.applicationModuleBuilder = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponentBuilder basementModule(VersionMigrationModule basementModule) {
      this.basementModuleBuilder = Preconditions.checkNotNull(basementModule);
      return this;
    }

    /**
     * applicationModule and prefModule are required. If either is missing, checkBuilderRequirement
     * throws IllegalStateException naming the missing module class. The network and
     * version-migration modules fall back to new no-argument instances, and those are written back
     * into this builder, so a second build() reuses them. Each build() returns a new AppComponent
     * with its own singletons, but the module objects are the same.
     */
    public OwnerComponent build() {
      Preconditions.checkBuilderRequirement(applicationModuleBuilder, AppModule.class);
      Preconditions.checkBuilderRequirement(prefModuleBuilder, PrefModule.class);
      if (networkModuleBuilder == null) {
        this.networkModuleBuilder = new NetworkModule();
      }
      if (basementModuleBuilder == null) {
        this.basementModuleBuilder = new VersionMigrationModule();
      }
      return new AppComponent(applicationModuleBuilder, prefModuleBuilder, networkModuleBuilder, basementModuleBuilder);
    }

    public AppComponentBuilder networkModule(NetworkModule networkModule) {
      this.networkModuleBuilder = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public AppComponentBuilder prefModule(PrefModule prefModule) {
      this.prefModuleBuilder = Preconditions.checkNotNull(prefModule);
      return this;
    }
  }
}
