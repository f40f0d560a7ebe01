/*
 * Wires the owner app's long-lived services and injects the application object, its messaging
 * service, a developer config holder and every screen. AppComponentBuilder collects four modules,
 * and build() hands them to the private constructor, which assigns the provider fields in
 * dependency order. Each screen is injected in two steps. plus() with an error module returns a
 * screen subcomponent that fills the view model. plus() on that subcomponent with a screen module
 * returns a nested one that fills the activity, fragment or bottom sheet. build() must come first,
 * because the inject and plus methods only exist on the built component.
 */
package kr.mellevo.pairing.owner.di;

import android.content.Context;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import app.di.OwnerComponent;

import okhttp3.OkHttpClient;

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
import app.bundle.BundleExtras;
import app.prefs.bundle.ContextBundle;
import app.cache.memory.PrefStore;
import app.serialization.Serializer;
import app.chat.ui.ToastErrorHandler;
import app.chat.ui.DebugErrorHandler;
import app.network.debug.DebugApi;
import app.network.owner.OwnerChatImageApi;
import app.network.owner.OwnerDeviceApi;
import app.network.owner.OwnerReservationApi;
import app.network.owner.OwnerQueryApi;
import app.network.owner.OwnerTermsApi;
import app.error.handling.ErrorHandler;
import app.owner.account.OwnerApplicationInjector;
import app.version.di.VersionMigrationModule;
import app.version.di.VersionMigratorFactory;
import app.migration.runner.Migrator;
import app.migration.heavy.HeavyMigrationInjector;
import app.migration.heavy.HeavyMigrationActivityInjector;
import app.migration.heavy.HeavyMigrationModule;
import app.migration.heavy.HeavyMigrationComponent;
import app.migration.heavy.HeavyMigrationViewModel;
import app.migration.heavy.HeavyMigrationViewModelFactory;
import app.migration.heavy.HeavyMigrationViewModelInjector;
import app.di.BaseBottomSheetInjector;
import app.di.BaseFragmentInjector;
import app.chat.connection.ActivityTracker;
import app.chat.connection.SingletonFactory;
import app.chat.connection.AppStateProvider;
import app.chat.connection.AppStateProviderFactory;
import app.chat.connection.SignOutManager;
import app.chat.connection.SignOutManagerFactory;
import app.chat.connection.DebugEndpointDictionaryRepository;
import app.chat.connection.DebugEndpointDictionaryRepositoryFactory;
import app.chat.connection.DeepLinkRouter;
import app.chat.connection.DeepLinkRouterFactory;
import app.chat.connection.ChatMessageSender;
import app.chat.connection.ChatMessageSenderFactory;
import app.chat.connection.MessageSyncer;
import app.chat.connection.MessageSyncerFactory;
import app.chat.connection.NotificationChannelCleaner;
import app.chat.connection.NotificationChannelCleanerFactory;
import app.chat.connection.PushNotifier;
import app.chat.connection.PushNotifierFactory;
import app.chat.connection.OwnerReservationRepository;
import app.chat.connection.OwnerReservationRepositoryFactory;
import app.chat.connection.PushTokenController;
import app.chat.connection.PushTokenControllerFactory;
import app.chat.connection.ReservationRepository;
import app.chat.connection.ReservationRepositoryFactory;
import app.chat.connection.UnreadBadgeRepository;
import app.chat.connection.UnreadBadgeRepositoryFactory;
import app.chat.connection.ChatConnectionManager;
import app.chat.connection.ChatConnectionManagerFactory;
import app.chat.connection.UserControllerFactory;
import app.core.di.AppDialogErrorFunctionsFactory;
import app.core.di.AppModule;
import app.core.di.ContextFactory;
import app.core.di.AppContextSupplierFactory;
import app.core.di.IntentExtractorFactory;
import app.core.di.LogErrorFunctionsFactory;
import app.core.di.MoshiFactory;
import app.core.di.SerializerFactory;
import app.signin.di.SignInActivityComponent;
import app.signin.di.SignInActivityMembersInjector;
import app.signin.di.SignInModule;
import app.signin.di.SignInParentComponent;
import app.signin.di.SignInViewModelProvider;
import app.signin.di.SignInViewModelMembersInjector;
import app.pairing.terms.ui.TermsActivityInjector;
import app.pairing.terms.ui.TermsActivityMembersInjector;
import app.pairing.terms.ui.TermsViewModelModule;
import app.pairing.terms.ui.TermsComponent;
import app.pairing.terms.ui.TermsViewModel;
import app.pairing.terms.ui.TermsViewModelProvider;
import app.pairing.terms.ui.TermsViewModelMembersInjector;
import app.pairing.chat.di.ChatListComponent;
import app.pairing.chat.di.ChatListFragment;
import app.pairing.chat.di.ChatListInjector;
import app.pairing.chat.di.ChatListFragment_MembersInjector;
import app.pairing.chat.di.ChatListModule;
import app.pairing.chat.di.ChatListViewModelFactory;
import app.pairing.chat.di.ChatListViewModel_MembersInjector;
import app.chatroom.rx.ChatRoomActivityInjector;
import app.chatroom.rx.ChatRoomActivity_MembersInjector;
import app.chatroom.rx.ChatRoomModule;
import app.chatroom.rx.ChatRoomApi2ErrorFunctionsProvider;
import app.chatroom.rx.ChatRoomComponent;
import app.chatroom.rx.ChatRoomContextSupplierProvider;
import app.chatroom.rx.ChatRoomDialogErrorFunctionsProvider;
import app.chatroom.rx.ChatRoomViewModelFactory;
import app.chatroom.rx.ChatRoomViewModel_MembersInjector;
import app.chatroom.rx.ChatRoomViewModelFactoryProvider;
import app.di.factory.DatePickerInjector;
import app.di.factory.DatePickerActivity_MembersInjector;
import app.di.factory.DatePickerModule;
import app.di.factory.DatePickerComponent;
import app.di.factory.DatePickerViewModelFactory;
import app.di.factory.DatePickerViewModel_MembersInjector;
import app.di.factory.OwnerViewModelProviderFactoryProvider;
import app.di.factory.ScheduleChangeSheet;
import app.di.factory.ViewModelActivity_MembersInjector;
import app.di.factory.DatePickerViewModelImpl;
import app.di.factory.PairingBottomSheetTimePickerViewModelProvider;
import app.di.factory.PairingBottomSheetTimePicker_MembersInjector;
import app.di.factory.PairingApiErrorFunctionsProvider;
import app.di.factory.TimePickerComponent;
import app.di.factory.PairingContextSupplierProvider;
import app.di.factory.PairingDialogErrorFunctionsProvider;
import app.di.factory.ErrorFunctionsProvider;
import app.di.factory.ScheduleChangeComponent;
import app.di.factory.TimePickerModule;
import app.di.factory.PairingViewModelProviderFactoryProvider;
import app.developer.endpoint.factory.EndpointActivity;
import app.developer.endpoint.factory.EndpointInjector;
import app.developer.endpoint.factory.EndpointActivityMembersInjector;
import app.developer.endpoint.factory.EndpointViewModelModule;
import app.developer.endpoint.factory.EndpointViewModelComponent;
import app.developer.endpoint.factory.EndpointViewModelFactory;
import app.developer.endpoint.factory.EndpointViewModelMembersInjector;
import app.developer.endpoint.factory.EndpointViewModelFactoryProvider;
import app.fullscreen.factory.ImageActivityComponent;
import app.fullscreen.factory.FullScreenImageActivityMembersInjector;
import app.fullscreen.factory.FullScreenImageModule;
import app.fullscreen.factory.ImageApi2ErrorFunctionsFactory;
import app.fullscreen.factory.FullScreenImageComponent;
import app.fullscreen.factory.ImageContextSupplierFactory;
import app.fullscreen.factory.ImageDialogErrorFunctionsFactory;
import app.fullscreen.factory.FullScreenImageViewModelFactory;
import app.fullscreen.factory.FullScreenImageViewModelMembersInjector;
import app.fullscreen.factory.FullScreenViewModelFactoryProvider;
import hold.di.HoldActivityComponent;
import hold.di.HoldActivity_MembersInjector;
import hold.di.HoldModule;
import hold.di.HoldApi2ErrorFunctionsFactory;
import hold.di.HoldComponent;
import hold.di.HoldContextSupplierFactory;
import hold.di.HoldDialogErrorFunctionsFactory;
import hold.di.HoldFunctionsModule;
import hold.di.HoldViewModel;
import hold.di.HoldViewModelFactory;
import hold.di.HoldViewModel_MembersInjector;
import hold.di.HoldViewModelProviderFactoryFactory;
import root.di.RootActivityComponent;
import root.di.RootActivity_MembersInjector;
import root.di.RootViewModelModule;
import root.di.RootApi2ErrorFunctionsFactory;
import root.di.RootComponent;
import root.di.RootContextSupplierFactory;
import root.di.RootDialogErrorFunctionsFactory;
import root.di.RootFunctionsModule;
import root.di.RootViewModelFactory;
import root.di.RootViewModel_MembersInjector;
import root.di.RootViewModelProviderFactoryFactory;
import di.feature.main.MainActivityComponent;
import di.feature.main.MainActivityInjector2;
import kr.mellevo.pairing.owner.feature.main.MainViewModelModule;
import di.feature.main.MainApi2ErrorFunctionsProvider;
import di.feature.main.MainComponent;
import di.feature.main.MainContextSupplierProvider;
import di.feature.main.MainDialogErrorFunctionsProvider;
import kr.mellevo.pairing.owner.feature.main.MainViewModel;
import di.feature.main.MainViewModelProvider;
import di.feature.main.MainViewModelInjector;
import di.feature.main.MainViewModelFactoryProvider;
import di.feature.push.OwnerFirebaseMessagingServiceInjector;
import app.request.inject.RequestApi2ErrorFunctionsProvider;
import app.request.inject.RequestComponent;
import app.request.inject.RequestContextSupplierProvider;
import app.request.inject.RequestDialogErrorFunctionsProvider;
import app.request.inject.RequestFragment;
import app.request.inject.RequestViewInjector;
import app.request.inject.RequestActivityInjector;
import app.request.inject.RequestModule;
import app.request.inject.RequestViewModelProvider;
import app.request.inject.RequestViewModelInjector;
import app.request.inject.RequestViewModelFactoryProvider;
import app.revenue.inject.ProvideApi2ErrorFunctionsFactory;
import app.revenue.inject.RevenueComponent;
import app.revenue.inject.ProvideContextSupplierFactory;
import app.revenue.inject.ProvideDialogErrorFunctionsFactory;
import app.revenue.inject.RevenueFragmentMembersInjector;
import app.revenue.inject.RevenueModule;
import app.revenue.inject.RevenueViewModel;
import app.revenue.inject.ProvideRevenueViewModelFactory;
import app.revenue.inject.RevenueViewModelMembersInjector;
import app.revenue.inject.ProvideRevenueViewModelProviderFactoryFactory;
import app.feature.webview.ProvideApi2ErrorFunctionsFactoryForSetting;
import app.feature.webview.WebViewComponent;
import app.feature.webview.ProvideContextSupplierFactoryForSetting;
import app.feature.webview.ProvideDialogErrorFunctionsFactoryForSetting;
import app.feature.webview.WebViewFragment;
import app.feature.webview.WebViewFragmentMembersInjector;
import app.feature.webview.ProvideSettingViewModelFactory;
import app.feature.webview.SettingViewModelMembersInjector;
import app.feature.webview.ProvideSettingViewModelProviderFactoryFactory;
import app.feature.webview.ProvideWebViewClientFactory;
import app.webview.ui.WebViewActivityMembersInjector;
import app.webview.ui.WebViewClientFactory;
import app.webview.ui.ViewComponent;
import app.webview.ui.WebViewViewModel;
import app.webview.ui.WebViewViewModelMembersInjector;
import app.webview.ui.ViewModelProviderFactoryFactory;
import app.di.DeveloperConfigHolderInjector;
import app.config.AppConfig.DeveloperConfigHolder;
import app.di.network.ApiClientFactory;
import app.di.network.DebugApiFactory;
import app.di.network.DebugClientFactory;
import app.di.network.MessageApiFactory;
import app.di.network.NetworkApi2ErrorFunctionsFactory;
import app.di.network.NetworkInterceptorFactory;
import app.network.NetworkModule;
import app.di.network.OwnerDeviceApiFactory;
import app.di.network.OwnerReservationApiFactory;
import app.di.network.ReservationApiFactory;
import app.di.network.UserApiFactory;
import app.pref.AccountPref;
import app.pref.DeveloperPref;
import app.pref.DevicePref;
import app.di.pref.AccountPrefFactory;
import app.di.pref.ContextBundleFactory;
import app.di.pref.CryptoMemoryPrefStoreFactory;
import app.di.pref.CryptoPrefStoreFactory;
import app.di.pref.DeveloperPrefFactory;
import app.di.pref.DevicePrefFactory;
import app.di.pref.MemoryPrefStoreFactory;
import app.pref.di.PrefModule;
import app.di.pref.PrefStoreFactory;
import app.pref.di.Prefs;
import app.di.pref.PrefsFactory;

import retrofit2.Retrofit;

/**
 * This is the root object graph. Every provider wrapped in DoubleCheck yields one instance per
 * AppComponent. Building two components therefore gives two independent sets of stores, clients
 * and controllers, with nothing shared between them except the module objects. The per-screen
 * subcomponents are inner classes that read these providers directly, so anything scoped here is
 * shared by every screen.
 */
public final class DaggerAppComponent implements OwnerComponent {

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
  public Provider<Moshi> moshiProvider;

  /**
   * A single Serializer for the whole component, built over the scoped Moshi. Three of the four
   * pref stores, both Retrofit clients, the intent extractor, the push notifier, the message
   * sender and the chat-room view model all receive it, so they share one serializer.
   */
  public Provider<Serializer> biSerializerProvider;

  /**
   * A store built on the pref module and the shared serializer. In this class it is read only when
   * the context bundle is wired, and no screen receives it directly.
   */
  public Provider<PrefStore> prefStoreProvider;

  /**
   * The only store whose factory receives nothing but the pref module, so it is the one store that
   * can be created without the serializer or Moshi.
   */
  public Provider<PrefStore> memoryPrefStoreProvider;

  /**
   * Built from the pref module and the shared serializer, like prefStoreProvider. The rest of the
   * graph reaches it only through the context bundle.
   */
  public Provider<PrefStore> cryptoPrefStoreProvider;

  /**
   * The fourth store of the bundle, also on the shared serializer. In this class only the bundle
   * wiring reads this field.
   */
  public Provider<PrefStore> cryptoMemoryPrefStoreProvider;

  /**
   * The bundle is the single source of the account, device and developer prefs, so all three pref
   * objects sit on the same four stores.
   */
  public Provider<ContextBundle> contextBundleProvider;

  /**
   * The most widely read provider here. The main API client and the sign-out, push, badge,
   * notifier, message-sync, chat-connection and user controllers take it at construction. The
   * application object, every activity and several view models receive it as a Lazy.
   */
  public Provider<AccountPref> accountPrefProvider;

  /**
   * The version migrator and the combined Prefs read it during wiring. Its only direct injection
   * is the Lazy handed to the application object.
   */
  public Provider<DevicePref> devicePrefProvider;

  /**
   * One DebugErrorHandler built from the application module with no other inputs. Nearly every
   * controller and every injected object receives this same instance. Activities receive it twice,
   * once through the base injector and once through their screen injector.
   */
  public Provider<DebugErrorHandler> logErrorFunctionsProvider;

  /**
   * Unscoped and read only by factories inside the constructor. The subcomponents skip this
   * provider and call ContextFactory.provideContext on applicationModule themselves.
   */
  public Provider<Context> contextProvider;

  /**
   * The migrator's factory is given basementModuleBuilder, the VersionMigrationModule that build()
   * creates when none was set. Its scoped instance reaches the application object and the
   * heavy-migration view model, and it also feeds the app state provider wiring.
   */
  public Provider<Migrator> versionMigratorProvider;

  /**
   * SingletonFactory.create() takes no module or provider, so this object depends on nothing else
   * in the graph. The application object and every RootActivity receive the same instance.
   */
  public Provider<ActivityTracker> activityControllerProvider;

  /**
   * Built from the context and the error logger. In this class its only consumer is
   * inject(OwnerApplication).
   */
  public Provider<NotificationChannelCleaner> notificationChannelControllerProvider;

  /**
   * Built from the context bundle and folded into Prefs. The developer config holder and the
   * endpoint view model also receive it as a Lazy, and all of these resolve to the one scoped
   * instance.
   */
  public Provider<DeveloperPref> developerPrefProvider;

  /**
   * Unscoped application-level supplier. Its only reader here is api2ErrorFunctionsProvider,
   * because each screen gets a context supplier from its own module instead.
   */
  public Provider<ContextSupplier> contextSupplierProvider;

  /**
   * Unscoped ToastErrorHandler from the application module. It is passed to the sign-out manager,
   * the push notifier and the message syncer.
   */
  public Provider<ToastErrorHandler> appEnvironmentProvider;

  /**
   * Holds the DelegateFactory created in the constructor, not the scoped provider itself. Every
   * get() forwards to the DoubleCheck passed to setDelegate, so the sign-out manager, the
   * messaging service and the main and chat-room view models share one push controller.
   */
  public Provider<PushTokenController> pushControllerProvider;

  /**
   * The SignOutManager. Every screen's API error functions receive it as a Lazy. The sign-in and
   * endpoint view models fetch it eagerly, the root view model takes a Lazy, and the app state
   * provider is wired to it.
   */
  public Provider<SignOutManager> applicationControllerProvider;

  /**
   * The application-level ErrorHandler, separate from the per-screen API error functions that each
   * subcomponent builds from its own module. In this class its only consumer is the push
   * controller.
   */
  public Provider<ErrorHandler> api2ErrorFunctionsProvider;

  /**
   * Unscoped OkHttpClient.Builder source shared by the two client factories. Nothing in this class
   * caches it, so each client factory's read goes back to the network module.
   */
  public Provider<OkHttpClient.Builder> networkInterceptorProvider;

  /**
   * The main scoped Retrofit instance. The device, query, chat-image, owner-reservation and terms
   * APIs are all created from it, so they share its configuration and account pref.
   */
  public Provider<Retrofit> apiClientProvider;

  /**
   * OwnerDeviceApi on the main client. The push controller, the chat connection manager and the
   * user controller read it.
   */
  public Provider<OwnerDeviceApi> ownerDeviceApiProvider;

  /**
   * Holds the OwnerQueryApi from the main client. Its readers are the unread-badge repository and
   * the reservation repository.
   */
  public Provider<OwnerQueryApi> reservationApiProvider;

  /**
   * UnreadBadgeRepository, scoped. In this class its only reader is the push notifier wiring.
   */
  public Provider<UnreadBadgeRepository> reservationStatusControllerProvider;

  /**
   * PushNotifier, scoped. The same instance reaches the messaging service and the chat-list view
   * model.
   */
  public Provider<PushNotifier> notificationControllerProvider;

  /**
   * BundleExtras built from the application module and the shared serializer. It is scoped, so the
   * deep-link router and every inject method see one instance, even when a method calls get() more
   * than once.
   */
  public Provider<BundleExtras> intentExtractorProvider;

  /**
   * Prefs wraps the scoped device, account and developer prefs. The screen view models receive it
   * as a Lazy, while both reservation repositories take it at construction.
   */
  public Provider<Prefs> prefsProvider;

  /**
   * ReservationRepository built on the query API and Prefs. The request, chat-list and chat-room
   * view models receive this one instance.
   */
  public Provider<ReservationRepository> reservationControllerProvider;

  /**
   * MessageSyncer built from the account pref, the error logger and the toast handler, with no
   * network input. Only the chat-room view model receives it.
   */
  public Provider<MessageSyncer> messagePrefControllerProvider;

  /**
   * The ChatConnectionManager, scoped. The user controller wiring reads it, and it is injected
   * into the main and chat-room view models.
   */
  public Provider<ChatConnectionManager> sendBirdControllerProvider;

  /**
   * OwnerChatImageApi on the main client. Its only reader is the message sender.
   */
  public Provider<OwnerChatImageApi> messageApiProvider;

  /**
   * ChatMessageSender built on the chat-image API, the logger and the shared serializer. Only the
   * chat-room view model receives it.
   */
  public Provider<ChatMessageSender> messageControllerProvider;

  /**
   * OwnerReservationApi on the main client. Only the owner reservation repository reads it.
   */
  public Provider<OwnerReservationApi> ownerReservationApiProvider;

  /**
   * OwnerReservationRepository, scoped. The date-picker view model is its only injection target.
   */
  public Provider<OwnerReservationRepository> ownerReservationControllerProvider;

  /**
   * The second Retrofit instance. In this class only the debug API is built on it.
   */
  public Provider<Retrofit> debugClientProvider;

  /**
   * DebugApi on the debug client rather than the main one. The debug endpoint repository is its
   * only reader.
   */
  public Provider<DebugApi> debugApiProvider;

  /**
   * DebugEndpointDictionaryRepository, scoped. It is injected only into the endpoint view model.
   */
  public Provider<DebugEndpointDictionaryRepository> debugInfoControllerProvider;

  /**
   * Holds the OwnerTermsApi from the main client. Only the user controller reads it.
   */
  public Provider<OwnerTermsApi> userApiProvider;

  /**
   * UserController over the account pref, the chat connection manager, the device API and the
   * terms API. The terms and sign-in view models and the app state wiring take it directly, and
   * the heavy-migration view model takes a Lazy.
   */
  public Provider<UserController> userControllerProvider;

  /**
   * AppStateProvider. Only the root view model receives it, and only as a Lazy, so no screen
   * creates it during injection.
   */
  public Provider<AppStateProvider> appStateControllerProvider;

  /**
   * DeepLinkRouter over the intent extractor. The root view model gets it as a Lazy, while both
   * web-view clients receive it eagerly when their activity or fragment is injected.
   */
  public Provider<DeepLinkRouter> deepLinkControllerProvider;

  private DaggerAppComponent(
      AppModule applicationModuleBuilder,
      PrefModule prefModuleBuilder,
      NetworkModule networkModuleBuilder,
      VersionMigrationModule basementModuleBuilder) {
    // Stored for the subcomponents, which pass it to ContextFactory.provideContext on every
    // inject. The constructor itself keeps using the parameter directly.
    this.applicationModule = applicationModuleBuilder;
    // Each factory keeps the Provider objects it is given. So every provider must be assigned
    // before it appears as an argument. Moving a line above the assignment of a provider it uses
    // would pass null into that factory. The only exception is pushControllerProvider, which is
    // created empty first and filled in later. A DoubleCheck wrapper builds its instance once, on
    // the first get(), and returns that same instance for the life of this component. The first
    // build is synchronized, so concurrent first calls still get a single instance.
    this.moshiProvider = DoubleCheck.provider(MoshiFactory.create(applicationModuleBuilder));
    // The serializer factory takes moshiProvider, so the Moshi assignment must stay first. Every
    // other user of the serializer is wired after this.
    this.biSerializerProvider = DoubleCheck.provider(SerializerFactory.create(applicationModuleBuilder, moshiProvider));
    // Each store factory from here on gets the pref module, and three of them also get the
    // serializer provider assigned just above.
    this.prefStoreProvider = DoubleCheck.provider(PrefStoreFactory.create(prefModuleBuilder, biSerializerProvider));
    // No serializer is passed here, so this store's factory is the only store factory independent
    // of Moshi.
    this.memoryPrefStoreProvider = DoubleCheck.provider(MemoryPrefStoreFactory.create(prefModuleBuilder));
    this.cryptoPrefStoreProvider = DoubleCheck.provider(CryptoPrefStoreFactory.create(prefModuleBuilder, biSerializerProvider));
    this.cryptoMemoryPrefStoreProvider = DoubleCheck.provider(CryptoMemoryPrefStoreFactory.create(prefModuleBuilder, biSerializerProvider));
    // The bundle is fed all four stores. The three stores given biSerializerProvider share the one
    // scoped serializer. The memory store is built from the module alone.
    this.contextBundleProvider = DoubleCheck.provider(ContextBundleFactory.create(prefModuleBuilder, prefStoreProvider, memoryPrefStoreProvider, cryptoPrefStoreProvider, cryptoMemoryPrefStoreProvider));
    // The account and device prefs both read the scoped bundle, so they must stay after the bundle
    // assignment, and they share the same four stores.
    this.accountPrefProvider = DoubleCheck.provider(AccountPrefFactory.create(prefModuleBuilder, contextBundleProvider));
    // Assigned before the migrator, which takes this provider along with the context and the
    // logger.
    this.devicePrefProvider = DoubleCheck.provider(DevicePrefFactory.create(prefModuleBuilder, contextBundleProvider));
    // The error logger depends only on the application module. Its first reader is the migrator,
    // so it must be assigned before that.
    this.logErrorFunctionsProvider = DoubleCheck.provider(LogErrorFunctionsFactory.create(applicationModuleBuilder));
    // The context, context supplier and environment providers are left unscoped, so each get()
    // goes to its factory. Their consumers above and below depend on the Provider, not on a cached
    // value.
    this.contextProvider = ContextFactory.create(applicationModuleBuilder);
    // The migrator shares the scoped device prefs and error logging with the rest of the graph.
    // The same instance is given to the application object and to the heavy-migration view model.
    this.versionMigratorProvider = DoubleCheck.provider(VersionMigratorFactory.create(basementModuleBuilder, contextProvider, logErrorFunctionsProvider, devicePrefProvider));
    // Takes no inputs, so its position in the constructor does not affect the wiring of anything
    // else.
    this.activityControllerProvider = DoubleCheck.provider(SingletonFactory.create());
    // The channel cleaner needs the context and the error logger, and both are already assigned
    // here.
    this.notificationChannelControllerProvider = DoubleCheck.provider(NotificationChannelCleanerFactory.create(contextProvider, logErrorFunctionsProvider));
    // Must be assigned before prefsProvider, which combines it with the device and account prefs.
    this.developerPrefProvider = DoubleCheck.provider(DeveloperPrefFactory.create(prefModuleBuilder, contextBundleProvider));
    // Read only inside this constructor, by the network error functions. The screens take context
    // suppliers from their own modules.
    this.contextSupplierProvider = AppContextSupplierFactory.create(applicationModuleBuilder);
    // Read only inside this constructor, by the sign-out manager, the push notifier and the
    // message syncer.
    this.appEnvironmentProvider = AppDialogErrorFunctionsFactory.create(applicationModuleBuilder);
    // The application controller needs the push controller before the push controller can be built,
    // so it is handed a delegate that is filled in below.
    this.pushControllerProvider = new DelegateFactory<>();
    // The push controller provider handed in here is still the empty delegate. That is allowed
    // because DoubleCheck builds the application controller only on its first get(), and that
    // cannot happen until this constructor returns, when the delegate has been set at the end of
    // the push controller wiring.
    this.applicationControllerProvider = DoubleCheck.provider(SignOutManagerFactory.create(contextProvider, logErrorFunctionsProvider, appEnvironmentProvider, accountPrefProvider, pushControllerProvider));
    // This provider is the other half of the cycle. It takes applicationControllerProvider, and
    // the push controller built below takes this provider. So the application controller reaches
    // itself again through the push controller. Swapping the two statements would not help; only
    // the delegate lets both be wired. The provider is not wrapped in DoubleCheck, so each get()
    // goes back to the network factory, and nothing here caches the result.
    this.api2ErrorFunctionsProvider = NetworkApi2ErrorFunctionsFactory.create(networkModuleBuilder, contextSupplierProvider, applicationControllerProvider);
    // Assigned just before its first reader, the main client on the next statement. The debug
    // client reads it again later.
    this.networkInterceptorProvider = NetworkInterceptorFactory.create(networkModuleBuilder);
    // The main client takes five inputs: the network module, the interceptor source, Moshi, the
    // shared serializer and the account pref, all assigned above. Wrapping it in DoubleCheck gives
    // every API created from it the same client.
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
    DelegateFactory.setDelegate(pushControllerProvider, DoubleCheck.provider(PushTokenControllerFactory.create(contextProvider, accountPrefProvider, logErrorFunctionsProvider, api2ErrorFunctionsProvider, ownerDeviceApiProvider)));
    // The query API is created on the same scoped client. The badge and reservation repositories
    // are given this provider.
    this.reservationApiProvider = ReservationApiFactory.create(networkModuleBuilder, apiClientProvider);
    // Must precede the push notifier, which takes this provider as one of its inputs.
    this.reservationStatusControllerProvider = DoubleCheck.provider(UnreadBadgeRepositoryFactory.create(reservationApiProvider, accountPrefProvider));
    // All six inputs of the push notifier are assigned above, including the badge repository from
    // the previous statement.
    this.notificationControllerProvider = DoubleCheck.provider(PushNotifierFactory.create(contextProvider, accountPrefProvider, logErrorFunctionsProvider, appEnvironmentProvider, biSerializerProvider, reservationStatusControllerProvider));
    // The intent extractor uses the application module and the shared serializer. The deep-link
    // router at the end of the constructor and every inject method read it.
    this.intentExtractorProvider = DoubleCheck.provider(IntentExtractorFactory.create(applicationModuleBuilder, biSerializerProvider));
    // Prefs combines the device, account and developer prefs, all of them scoped. Every view model
    // that takes Prefs sees the same three underlying pref objects as the screens that take
    // AccountPref directly.
    this.prefsProvider = DoubleCheck.provider(PrefsFactory.create(prefModuleBuilder, devicePrefProvider, accountPrefProvider, developerPrefProvider));
    // Takes Prefs, so it must follow prefsProvider. The context provider it receives is the
    // unscoped one.
    this.reservationControllerProvider = DoubleCheck.provider(ReservationRepositoryFactory.create(contextProvider, prefsProvider, reservationApiProvider));
    // The message syncer needs only the account pref, the logger and the toast handler, so it
    // could sit anywhere after those three.
    this.messagePrefControllerProvider = DoubleCheck.provider(MessageSyncerFactory.create(accountPrefProvider, logErrorFunctionsProvider, appEnvironmentProvider));
    // Takes the same device API provider as the push controller, so both work through the one main
    // client.
    this.sendBirdControllerProvider = DoubleCheck.provider(ChatConnectionManagerFactory.create(contextProvider, accountPrefProvider, ownerDeviceApiProvider, logErrorFunctionsProvider));
    // The chat-image API on the main client, assigned just before its only reader.
    this.messageApiProvider = MessageApiFactory.create(networkModuleBuilder, apiClientProvider);
    // The message sender combines the chat-image API with the logger and the shared serializer.
    this.messageControllerProvider = DoubleCheck.provider(ChatMessageSenderFactory.create(contextProvider, messageApiProvider, logErrorFunctionsProvider, biSerializerProvider));
    // The owner reservation API on the main client, assigned just before its only reader.
    this.ownerReservationApiProvider = OwnerReservationApiFactory.create(networkModuleBuilder, apiClientProvider);
    // Built in the same shape as the reservation repository: the context, Prefs and its own API,
    // here OwnerReservationApi.
    this.ownerReservationControllerProvider = DoubleCheck.provider(OwnerReservationRepositoryFactory.create(contextProvider, prefsProvider, ownerReservationApiProvider));
    // This is a second client, separate from apiClientProvider. It shares the interceptor provider
    // and the scoped serializer provider, but its factory is given no accountPrefProvider, unlike
    // the main client. It is scoped on its own, so the two clients never share an instance.
    this.debugClientProvider = DoubleCheck.provider(DebugClientFactory.create(networkModuleBuilder, networkInterceptorProvider, moshiProvider, biSerializerProvider));
    // Must follow the debug client it is built from, because the factory keeps that provider.
    this.debugApiProvider = DebugApiFactory.create(networkModuleBuilder, debugClientProvider);
    // Scoped, so the endpoint screen gets one repository for the life of this component, however
    // often it is opened.
    this.debugInfoControllerProvider = DoubleCheck.provider(DebugEndpointDictionaryRepositoryFactory.create(debugApiProvider));
    // The last API on the main client. It must precede the user controller, which takes it.
    this.userApiProvider = UserApiFactory.create(networkModuleBuilder, apiClientProvider);
    // Needs the chat connection manager and the terms API, so it must stay after both. Building it
    // also involves the device API and the account pref.
    this.userControllerProvider = DoubleCheck.provider(UserControllerFactory.create(accountPrefProvider, sendBirdControllerProvider, ownerDeviceApiProvider, userApiProvider));
    // The app state controller is wired to the version migrator, the user controller and the
    // application controller. That ties it, through the push controller delegate, to the
    // application and push wiring above, so it must stay after the setDelegate call in this
    // constructor.
    this.appStateControllerProvider = DoubleCheck.provider(AppStateProviderFactory.create(versionMigratorProvider, userControllerProvider, applicationControllerProvider));
    // Depends only on the intent extractor, so this last assignment could move anywhere after that
    // one.
    this.deepLinkControllerProvider = DoubleCheck.provider(DeepLinkRouterFactory.create(intentExtractorProvider));
  }

  /**
   * This is the only way to get a builder, because the constructor is private. Each call starts
   * from an empty builder.
   */
  public static AppComponentBuilder builder() {
    // All four module fields of the new builder start null, and build() fills in only the two
    // optional ones.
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
    // The migrator handed in here is the same scoped instance the heavy-migration view model and
    // the app state provider wiring receive.
    OwnerApplicationInjector.injectVersionMigrator(ownerApplication, versionMigratorProvider.get());
    // The activity tracker handed in here is also injected into every RootActivity.
    OwnerApplicationInjector.injectActivityController(ownerApplication, activityControllerProvider.get());
    // The channel cleaner has no other injection target in this class, so this call is where it
    // gets created.
    OwnerApplicationInjector.injectNotificationChannelController(ownerApplication, notificationChannelControllerProvider.get());
  }

  /**
   * A null module is rejected with NullPointerException. Each call returns a new subcomponent that
   * holds only the given module. Every singleton it hands out still comes from this AppComponent,
   * so nothing scoped is duplicated per screen.
   */
  @Override
  public TimePickerComponent plus(ErrorFunctionsProvider pairingModule) {
    Preconditions.checkNotNull(pairingModule);
    return new PairingSubcomponent(pairingModule);
  }

  /**
   * The chat-list screen. Its view model gets the shared reservation repository and push notifier,
   * and its fragment is filled through the base fragment step.
   */
  @Override
  public ChatListComponent plus(app.pairing.chat.di.ErrorFunctionsModule chatListModule) {
    Preconditions.checkNotNull(chatListModule);
    return new ChatListSubcomponent(chatListModule);
  }

  /**
   * The chat-room screen. Its view model receives the serializer, the message syncer and sender,
   * the reservation repository, the chat connection manager and the push controller, all scoped in
   * this component.
   */
  @Override
  public ChatRoomComponent plus(app.chatroom.rx.ErrorFunctionsModule chatModule) {
    Preconditions.checkNotNull(chatModule);
    return new ChatRoomSubcomponent(chatModule);
  }

  /**
   * The holder gets only the developer pref, as a Lazy over the scoped provider, so this inject
   * creates nothing.
   */
  @Override
  public void inject(DeveloperConfigHolder developerConfigHolder) {
    // The developer pref passed here is the same instance that Prefs wraps and that the endpoint
    // view model receives.
    DeveloperConfigHolderInjector.injectDeveloperPref(developerConfigHolder, DoubleCheck.lazy(developerPrefProvider));
  }

  /**
   * The date-picker screen. Its view model gets the owner reservation repository eagerly, besides
   * the usual base fields and error functions.
   */
  @Override
  public DatePickerComponent plus(app.di.factory.ErrorFunctionsModule datePickerModule) {
    Preconditions.checkNotNull(datePickerModule);
    return new DatePickerSubcomponent(datePickerModule);
  }

  @Override
  public void inject(OwnerFirebaseMessagingService ownerFirebaseMessagingService) {
    // Reading pushControllerProvider goes through the delegate. This works only because the
    // constructor has already set it, and the push controller handed here is the same scoped
    // instance the main and chat-room view models receive.
    OwnerFirebaseMessagingServiceInjector.injectPushController(ownerFirebaseMessagingService, pushControllerProvider.get());
    // Fetched eagerly, so injecting the service creates the push notifier if no screen has. The
    // chat-list view model later gets this same instance.
    OwnerFirebaseMessagingServiceInjector.injectNotificationController(ownerFirebaseMessagingService, notificationControllerProvider.get());
  }

  /**
   * The endpoint screen. Its view model gets the developer pref, the sign-out manager and the
   * debug repository that sits on the separate debug client.
   */
  @Override
  public EndpointViewModelComponent plus(app.developer.endpoint.factory.ErrorModule errorModule) {
    Preconditions.checkNotNull(errorModule);
    return new EndpointSubcomponent(errorModule);
  }

  /**
   * The full-screen image screen. Beyond the base fields, its view model receives only Prefs and
   * its two error-function values.
   */
  @Override
  public FullScreenImageComponent plus(app.fullscreen.factory.ErrorHandlingModule fullScreenImageModule) {
    Preconditions.checkNotNull(fullScreenImageModule);
    return new FullScreenImageSubcomponent(fullScreenImageModule);
  }

  /**
   * The heavy-migration screen. Its view model gets the shared migrator eagerly and the user
   * controller as a Lazy.
   */
  @Override
  public HeavyMigrationComponent plus(app.migration.heavy.ErrorFunctionsModule heavyMigrationModule) {
    Preconditions.checkNotNull(heavyMigrationModule);
    return new HeavyMigrationSubcomponent(heavyMigrationModule);
  }

  /**
   * The hold screen. Like the image screen, its view model gets no controllers, only the base
   * fields, Prefs and error functions.
   */
  @Override
  public HoldComponent plus(HoldFunctionsModule holdModule) {
    Preconditions.checkNotNull(holdModule);
    return new HoldSubcomponent(holdModule);
  }

  /**
   * The main screen. Its view model gets the push controller through the delegate and the chat
   * connection manager.
   */
  @Override
  public MainComponent plus(kr.mellevo.pairing.owner.feature.main.ErrorHandlingModule mainModule) {
    Preconditions.checkNotNull(mainModule);
    return new MainSubcomponent(mainModule);
  }

  /**
   * The request screen, filled as a fragment. Its view model takes Prefs and the account pref as
   * Lazy values and the reservation repository eagerly.
   */
  @Override
  public RequestComponent plus(app.request.inject.ErrorModule requestModule) {
    Preconditions.checkNotNull(requestModule);
    return new RequestSubcomponent(requestModule);
  }

  /**
   * The revenue screen, also a fragment. Beyond the base fields, its view model takes only Prefs
   * and its error functions.
   */
  @Override
  public RevenueComponent plus(app.revenue.inject.ErrorModule revenueModule) {
    Preconditions.checkNotNull(revenueModule);
    return new RevenueSubcomponent(revenueModule);
  }

  /**
   * The root screen. Its view model takes the sign-out manager, the app state provider and the
   * deep-link router as Lazy values, and its activity also gets the activity tracker.
   */
  @Override
  public RootComponent plus(RootFunctionsModule rootModule) {
    Preconditions.checkNotNull(rootModule);
    return new RootSubcomponent(rootModule);
  }

  /**
   * This module type comes from app.feature.webview. The next plus takes the app.webview.ui module
   * with the same simple name, and only the parameter type tells the two overloads apart.
   */
  @Override
  public WebViewComponent plus(app.feature.webview.ErrorFunctionsModule settingModule) {
    Preconditions.checkNotNull(settingModule);
    return new SettingSubcomponent(settingModule);
  }

  /**
   * The sign-in screen. Its view model fetches the sign-out manager and the user controller
   * eagerly.
   */
  @Override
  public SignInParentComponent plus(app.signin.di.ErrorHandlingModule signInModule) {
    Preconditions.checkNotNull(signInModule);
    return new SignInSubcomponent(signInModule);
  }

  /**
   * The terms screen. Its view model takes Prefs as a Lazy and the user controller eagerly.
   */
  @Override
  public TermsComponent plus(app.pairing.terms.ui.ErrorModule termsModule) {
    Preconditions.checkNotNull(termsModule);
    return new TermsSubcomponent(termsModule);
  }

  /**
   * The web-view activity screen. It has the same shape as the setting screen, but it fills an
   * activity through the base activity step, not a fragment.
   */
  @Override
  public ViewComponent plus(app.webview.ui.ErrorFunctionsModule webViewModule) {
    Preconditions.checkNotNull(webViewModule);
    return new WebViewSubcomponent(webViewModule);
  }

  /**
   * This is a two-level subcomponent: the screen module serves the view model, and the activity
   * subcomponent adds a per-activity module. The dialog error functions, the API error functions
   * and the context supplier are produced by calling the module factories on every inject, never
   * cached. Each plus() call makes a new instance that holds only its module.
   */
  public final class WebViewSubcomponent implements ViewComponent {
    /**
     * Both this class and the nested activity subcomponent read it, for the dialog functions, the
     * API error functions and the context suppliers.
     */
    public final app.webview.ui.ErrorFunctionsModule webViewModule;

    /**
     * Private, so plus(app.webview.ui.ErrorFunctionsModule) on the outer component is the only way
     * to create one.
     */
    private WebViewSubcomponent(app.webview.ui.ErrorFunctionsModule webViewModuleBuilder) {
      this.webViewModule = webViewModuleBuilder;
    }

    @Override
    public void inject(WebViewViewModel webViewViewModel) {
      // The view model's base fields come from app.viewmodel.inject.BaseActivityInjector, a
      // different class from the app.di.BaseActivityInjector that the activities use below.
      app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(webViewViewModel, intentExtractorProvider.get());
      // The context comes from calling the module factory directly on applicationModule rather
      // than through contextProvider. Nothing caches it on either path.
      app.viewmodel.inject.BaseActivityInjector.injectAppContext(webViewViewModel, ContextFactory.provideContext(applicationModule));
      // The account pref as a Lazy over the scoped provider, so this call does not create the
      // pref.
      WebViewViewModelMembersInjector.injectAccountPref(webViewViewModel, DoubleCheck.lazy(accountPrefProvider));
      // The scoped logger. The activity below receives the same instance twice.
      WebViewViewModelMembersInjector.injectLogErrorFunctions(webViewViewModel, logErrorFunctionsProvider.get());
      // Dialog error functions from the screen module. The activity and its web-view client each
      // make their own call to this factory, and nothing here makes them share a value.
      WebViewViewModelMembersInjector.injectDialogErrorFunctions(webViewViewModel, app.webview.ui.DialogErrorFunctionsFactory.provideDialogErrorFunctions(webViewModule));
      // The error functions receive the application controller as a Lazy, so building them does
      // not create the controller. Every screen's error functions resolve that Lazy to the same
      // scoped instance.
      WebViewViewModelMembersInjector.injectApi2ErrorFunctions(webViewViewModel, app.webview.ui.Api2ErrorFunctionsFactory.provideApi2ErrorFunctions(webViewModule, DoubleCheck.lazy(applicationControllerProvider)));
    }

    /**
     * Each call checks the module and returns a new nested subcomponent that shares this screen's
     * error module.
     */
    @Override
    public app.webview.ui.WebViewInjector plus(app.webview.ui.WebViewModule webViewModuleParam) {
      Preconditions.checkNotNull(webViewModuleParam);
      return new WebViewActivitySubcomponent(webViewModuleParam);
    }

    /**
     * Inner class of WebViewSubcomponent, so it reads both the screen module of its enclosing
     * instance and the provider fields of the root component.
     */
    public final class WebViewActivitySubcomponent implements app.webview.ui.WebViewInjector {
      /**
       * The activity-level module. Both the view model and the view-model provider factory come
       * from it.
       */
      public final app.webview.ui.WebViewModule module;

      private WebViewActivitySubcomponent(app.webview.ui.WebViewModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(WebViewActivity webViewActivity) {
        // The view-model provider factory is built afresh on each inject from three things: the
        // activity module, the scoped intent extractor, and a context supplier taken from the
        // screen module. The intent extractor is scoped, so repeated get() calls in this method
        // return one instance.
        app.di.BaseActivityInjector.injectViewModelProviderFactory(webViewActivity, ViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), app.webview.ui.ContextSupplierFactory.provideContextSupplier(webViewModule)));
        // A second get() on the scoped extractor, returning the instance already passed to the
        // provider factory above. Example: if a chat screen built the extractor earlier, both
        // reads here return that object.
        app.di.BaseActivityInjector.injectIntentExtractor(webViewActivity, intentExtractorProvider.get());
        // A fresh call to ContextFactory on applicationModule, the same path that every inject in
        // this class uses for the app context.
        app.di.BaseActivityInjector.injectAppContext(webViewActivity, ContextFactory.provideContext(applicationModule));
        // The logger goes in through the base injector here and again through the screen injector
        // below, and both fields receive the same scoped instance.
        app.di.BaseActivityInjector.injectLogErrorFunctions0(webViewActivity, logErrorFunctionsProvider.get());
        // The account pref as a Lazy over the scoped provider, so injecting the activity does not
        // create it.
        app.di.BaseActivityInjector.injectAccountPref0(webViewActivity, DoubleCheck.lazy(accountPrefProvider));
        WebViewActivityMembersInjector.injectLogErrorFunctions(webViewActivity, logErrorFunctionsProvider.get());
        WebViewActivityMembersInjector.injectDialogErrorFunctions(webViewActivity, app.webview.ui.DialogErrorFunctionsFactory.provideDialogErrorFunctions(webViewModule));
        // The view model comes from the activity module's provider method, not from a provider
        // field, so nothing in this class caches it.
        WebViewActivityMembersInjector.injectViewModel(webViewActivity, app.webview.ui.WebViewModel.provideWebViewViewModel(module));
        // The web view client gets new calls to the screen-module factories rather than the values
        // handed to the activity above, together with the scoped deep-link controller and logging.
        WebViewActivityMembersInjector.injectWebViewClient(webViewActivity, WebViewClientFactory.provideWebViewClient(module, app.webview.ui.ContextSupplierFactory.provideContextSupplier(webViewModule), logErrorFunctionsProvider.get(), app.webview.ui.Api2ErrorFunctionsFactory.provideApi2ErrorFunctions(webViewModule, DoubleCheck.lazy(DaggerAppComponent.this.applicationControllerProvider)), app.webview.ui.DialogErrorFunctionsFactory.provideDialogErrorFunctions(webViewModule), deepLinkControllerProvider.get()));
      }
    }
  }

  public final class TermsSubcomponent implements TermsComponent {
    /**
     * The screen's error module. The nested activity subcomponent reads it for the dialog
     * functions and the context supplier.
     */
    public final app.pairing.terms.ui.ErrorModule termsModule;

    private TermsSubcomponent(app.pairing.terms.ui.ErrorModule termsModuleBuilder) {
      this.termsModule = termsModuleBuilder;
    }

    @Override
    public void inject(TermsViewModel termsViewModel) {
      app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(termsViewModel, intentExtractorProvider.get());
      app.viewmodel.inject.BaseActivityInjector.injectAppContext(termsViewModel, ContextFactory.provideContext(applicationModule));
      // Prefs as a Lazy, so this inject creates neither Prefs nor the pref objects beneath it.
      TermsViewModelMembersInjector.injectPrefs(termsViewModel, DoubleCheck.lazy(prefsProvider));
      TermsViewModelMembersInjector.injectLogErrorFunctions(termsViewModel, logErrorFunctionsProvider.get());
      TermsViewModelMembersInjector.injectDialogErrorFunctions(termsViewModel, app.pairing.terms.ui.DialogErrorFunctionsProvider.provideDialogErrorFunctions(termsModule));
      // The sign-out manager goes into the error functions only as a Lazy, so building them does
      // not create it.
      TermsViewModelMembersInjector.injectApi2ErrorFunctions(termsViewModel, app.pairing.terms.ui.Api2ErrorFunctionsProvider.provideApi2ErrorFunctions(termsModule, DoubleCheck.lazy(applicationControllerProvider)));
      // Fetched eagerly, so opening this screen first creates the user controller if no other
      // screen has. The sign-in view model receives the same instance.
      TermsViewModelMembersInjector.injectUserController(termsViewModel, userControllerProvider.get());
    }

    @Override
    public TermsActivityInjector plus(TermsViewModelModule termsModuleParam) {
      Preconditions.checkNotNull(termsModuleParam);
      // Each call makes a new nested subcomponent that keeps the given activity module and reads
      // termsModule from this instance.
      return new TermsActivitySubcomponent(termsModuleParam);
    }

    public final class TermsActivitySubcomponent implements TermsActivityInjector {
      public final TermsViewModelModule module;

      private TermsActivitySubcomponent(TermsViewModelModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(TermsActivity termsActivity) {
        // The provider factory combines the activity module, the scoped extractor and a context
        // supplier from the outer screen module, which is reached through the enclosing
        // TermsSubcomponent.
        app.di.BaseActivityInjector.injectViewModelProviderFactory(termsActivity, app.pairing.terms.ui.ViewModelProviderFactoryProvider.provideViewModelProviderFactory(module, intentExtractorProvider.get(), app.pairing.terms.ui.ContextSupplierProvider.provideContextSupplier(termsModule)));
        app.di.BaseActivityInjector.injectIntentExtractor(termsActivity, intentExtractorProvider.get());
        app.di.BaseActivityInjector.injectAppContext(termsActivity, ContextFactory.provideContext(applicationModule));
        app.di.BaseActivityInjector.injectLogErrorFunctions0(termsActivity, logErrorFunctionsProvider.get());
        // The account pref as a Lazy, as on every activity in this class, resolving to the one
        // scoped pref.
        app.di.BaseActivityInjector.injectAccountPref0(termsActivity, DoubleCheck.lazy(accountPrefProvider));
        TermsActivityMembersInjector.injectLogErrorFunctions(termsActivity, logErrorFunctionsProvider.get());
        // A separate call to the dialog factory from the view model's, again on the same
        // termsModule.
        TermsActivityMembersInjector.injectDialogErrorFunctions(termsActivity, app.pairing.terms.ui.DialogErrorFunctionsProvider.provideDialogErrorFunctions(termsModule));
        // TermsViewModelProvider builds the view model from the activity module alone.
        TermsActivityMembersInjector.injectViewModel(termsActivity, TermsViewModelProvider.provideTermsViewModel(module));
      }
    }
  }

  public final class SignInSubcomponent implements SignInParentComponent {
    /**
     * The sign-in screen's error module, used at both injection steps.
     */
    public final app.signin.di.ErrorHandlingModule signInModule;

    private SignInSubcomponent(app.signin.di.ErrorHandlingModule signInModuleBuilder) {
      this.signInModule = signInModuleBuilder;
    }

    @Override
    public void inject(SignInViewModel signInViewModel) {
      app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(signInViewModel, intentExtractorProvider.get());
      app.viewmodel.inject.BaseActivityInjector.injectAppContext(signInViewModel, ContextFactory.provideContext(applicationModule));
      // Prefs as a Lazy, as in every screen view model that takes it.
      SignInViewModelMembersInjector.injectPrefs(signInViewModel, DoubleCheck.lazy(prefsProvider));
      SignInViewModelMembersInjector.injectLogErrorFunctions(signInViewModel, logErrorFunctionsProvider.get());
      SignInViewModelMembersInjector.injectDialogErrorFunctions(signInViewModel, app.signin.di.DialogErrorFunctionsProvider.provideDialogErrorFunctions(signInModule));
      // The sign-out manager goes in here as a Lazy and again eagerly below. Both resolve to the
      // same scoped object.
      SignInViewModelMembersInjector.injectApi2ErrorFunctions(signInViewModel, app.signin.di.Api2ErrorFunctionsProvider.provideApi2ErrorFunctions(signInModule, DoubleCheck.lazy(applicationControllerProvider)));
      // The application controller is fetched eagerly here, while the error functions above
      // receive it as a Lazy. Both resolve to the same scoped instance. This injection therefore
      // creates the application controller if it does not exist yet.
      SignInViewModelMembersInjector.injectApplicationController(signInViewModel, applicationControllerProvider.get());
      // Eager, as on the terms screen, and the same instance the terms view model receives.
      SignInViewModelMembersInjector.injectUserController(signInViewModel, userControllerProvider.get());
    }

    @Override
    public SignInActivityComponent plus(SignInModule signInModuleParam) {
      Preconditions.checkNotNull(signInModuleParam);
      // A new nested subcomponent per call, holding the given activity module.
      return new SignInActivitySubcomponent(signInModuleParam);
    }

    public final class SignInActivitySubcomponent implements SignInActivityComponent {
      public final SignInModule module;

      private SignInActivitySubcomponent(SignInModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(SignInActivity signInActivity) {
        // The same provider-factory recipe as every activity here: the activity module, the scoped
        // extractor and the outer module's context supplier.
        app.di.BaseActivityInjector.injectViewModelProviderFactory(signInActivity, app.signin.di.ViewModelProviderFactoryProvider.provideViewModelProviderFactory(module, intentExtractorProvider.get(), app.signin.di.ContextSupplierProvider.provideContextSupplier(signInModule)));
        app.di.BaseActivityInjector.injectIntentExtractor(signInActivity, intentExtractorProvider.get());
        app.di.BaseActivityInjector.injectAppContext(signInActivity, ContextFactory.provideContext(applicationModule));
        app.di.BaseActivityInjector.injectLogErrorFunctions0(signInActivity, logErrorFunctionsProvider.get());
        // The account pref as a Lazy over the scoped provider, so it is not created by this
        // inject.
        app.di.BaseActivityInjector.injectAccountPref0(signInActivity, DoubleCheck.lazy(accountPrefProvider));
        SignInActivityMembersInjector.injectLogErrorFunctions(signInActivity, logErrorFunctionsProvider.get());
        SignInActivityMembersInjector.injectDialogErrorFunctions(signInActivity, app.signin.di.DialogErrorFunctionsProvider.provideDialogErrorFunctions(signInModule));
        // The view model comes from the sign-in activity module's provider method.
        SignInActivityMembersInjector.injectViewModel(signInActivity, SignInViewModelProvider.provideSignInViewModel(module));
      }
    }
  }

  public final class SettingSubcomponent implements WebViewComponent {
    /**
     * The setting screen's error module, from app.feature.webview. The nested fragment
     * subcomponent reads it for four different values.
     */
    public final app.feature.webview.ErrorFunctionsModule settingModule;

    private SettingSubcomponent(app.feature.webview.ErrorFunctionsModule settingModuleBuilder) {
      this.settingModule = settingModuleBuilder;
    }

    @Override
    public void inject(app.feature.webview.WebViewModel settingViewModel) {
      app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(settingViewModel, intentExtractorProvider.get());
      app.viewmodel.inject.BaseActivityInjector.injectAppContext(settingViewModel, ContextFactory.provideContext(applicationModule));
      // Prefs and the account pref both arrive as Lazy values, and Prefs itself wraps that same
      // scoped account pref.
      SettingViewModelMembersInjector.injectPrefs(settingViewModel, DoubleCheck.lazy(prefsProvider));
      SettingViewModelMembersInjector.injectAccountPref(settingViewModel, DoubleCheck.lazy(accountPrefProvider));
      SettingViewModelMembersInjector.injectLogErrorFunctions(settingViewModel, logErrorFunctionsProvider.get());
      SettingViewModelMembersInjector.injectDialogErrorFunctions(settingViewModel, ProvideDialogErrorFunctionsFactoryForSetting.provideDialogErrorFunctions(settingModule));
      // The sign-out manager reaches this view model only through the error functions, as a Lazy.
      // Unlike sign-in, no eager copy is injected.
      SettingViewModelMembersInjector.injectApi2ErrorFunctions(settingViewModel, ProvideApi2ErrorFunctionsFactoryForSetting.provideApi2ErrorFunctions(settingModule, DoubleCheck.lazy(applicationControllerProvider)));
    }

    @Override
    public app.feature.webview.WebViewInjector plus(app.feature.webview.WebViewModule settingModuleParam) {
      Preconditions.checkNotNull(settingModuleParam);
      // A new nested subcomponent per call, holding the given fragment module.
      return new SettingActivitySubcomponent(settingModuleParam);
    }

    /**
     * This subcomponent fills a fragment through BaseFragmentInjector. That base step sets only
     * the provider factory, the intent extractor and the app context, so fragments do not receive
     * the extra logging and account-pref fields that app.di.BaseActivityInjector gives activities.
     */
    public final class SettingActivitySubcomponent implements app.feature.webview.WebViewInjector {
      /**
       * The fragment-level module. The view model, the provider factory and the web-view client
       * all take it.
       */
      public final app.feature.webview.WebViewModule module;

      private SettingActivitySubcomponent(app.feature.webview.WebViewModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(WebViewFragment settingFragment) {
        // The fragment's provider factory uses the setting module's context supplier, read from
        // the enclosing SettingSubcomponent.
        BaseFragmentInjector.injectViewModelProviderFactory(settingFragment, ProvideSettingViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), ProvideContextSupplierFactoryForSetting.provideContextSupplier(settingModule)));
        BaseFragmentInjector.injectIntentExtractor(settingFragment, intentExtractorProvider.get());
        BaseFragmentInjector.injectAppContext(settingFragment, ContextFactory.provideContext(applicationModule));
        // Unlike the activities, the fragment receives the logger only once, through its own
        // injector.
        WebViewFragmentMembersInjector.injectLogErrorFunctions(settingFragment, logErrorFunctionsProvider.get());
        WebViewFragmentMembersInjector.injectDialogErrorFunctions(settingFragment, ProvideDialogErrorFunctionsFactoryForSetting.provideDialogErrorFunctions(settingModule));
        // The view model comes from the fragment module's provider method, not from any provider
        // field.
        WebViewFragmentMembersInjector.injectViewModel(settingFragment, ProvideSettingViewModelFactory.provideSettingViewModel(module));
        // As with the web view activity, the client here is given new calls to the setting module
        // factories, plus the scoped deep-link controller shared by every screen.
        WebViewFragmentMembersInjector.injectWebViewClient(settingFragment, ProvideWebViewClientFactory.provideWebViewClient(module, ProvideContextSupplierFactoryForSetting.provideContextSupplier(settingModule), logErrorFunctionsProvider.get(), ProvideApi2ErrorFunctionsFactoryForSetting.provideApi2ErrorFunctions(settingModule, DoubleCheck.lazy(DaggerAppComponent.this.applicationControllerProvider)), ProvideDialogErrorFunctionsFactoryForSetting.provideDialogErrorFunctions(settingModule), deepLinkControllerProvider.get()));
      }
    }
  }

  public final class RootSubcomponent implements RootComponent {
    /**
     * The root screen's error module, shared by the view-model and activity injection steps.
     */
    public final RootFunctionsModule rootModule;

    private RootSubcomponent(RootFunctionsModule rootModuleBuilder) {
      this.rootModule = rootModuleBuilder;
    }

    @Override
    public void inject(RootViewModel rootViewModel) {
      app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(rootViewModel, intentExtractorProvider.get());
      app.viewmodel.inject.BaseActivityInjector.injectAppContext(rootViewModel, ContextFactory.provideContext(applicationModule));
      // Prefs as a Lazy, so injecting the root view model creates no pref objects.
      RootViewModel_MembersInjector.injectPrefs(rootViewModel, DoubleCheck.lazy(prefsProvider));
      RootViewModel_MembersInjector.injectLogErrorFunctions(rootViewModel, logErrorFunctionsProvider.get());
      RootViewModel_MembersInjector.injectDialogErrorFunctions(rootViewModel, RootDialogErrorFunctionsFactory.provideDialogErrorFunctions(rootModule));
      // The error functions get their own Lazy over the sign-out manager, and the view model gets
      // another below. Both are the same scoped provider.
      RootViewModel_MembersInjector.injectApi2ErrorFunctions(rootViewModel, RootApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(rootModule, DoubleCheck.lazy(applicationControllerProvider)));
      // All three controllers go in as Lazy, so injecting this view model creates none of them.
      // The app state controller, and the migrator and user-controller wiring behind it, are built
      // only on the first Lazy.get(), and then shared.
      RootViewModel_MembersInjector.injectApplicationController(rootViewModel, DoubleCheck.lazy(applicationControllerProvider));
      RootViewModel_MembersInjector.injectAppStateController(rootViewModel, DoubleCheck.lazy(appStateControllerProvider));
      // The deep-link router goes in as a Lazy here, while both web-view clients fetch the same
      // router eagerly.
      RootViewModel_MembersInjector.injectDeepLinkController(rootViewModel, DoubleCheck.lazy(deepLinkControllerProvider));
    }

    @Override
    public RootActivityComponent plus(RootViewModelModule rootModuleParam) {
      Preconditions.checkNotNull(rootModuleParam);
      // A new nested subcomponent per call, holding the given activity module.
      return new RootActivitySubcomponent(rootModuleParam);
    }

    public final class RootActivitySubcomponent implements RootActivityComponent {
      public final RootViewModelModule module;

      private RootActivitySubcomponent(RootViewModelModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(RootActivity rootActivity) {
        // The root activity's provider factory is built from the activity module, the scoped
        // extractor and the root module's context supplier.
        app.di.BaseActivityInjector.injectViewModelProviderFactory(rootActivity, RootViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), RootContextSupplierFactory.provideContextSupplier(rootModule)));
        app.di.BaseActivityInjector.injectIntentExtractor(rootActivity, intentExtractorProvider.get());
        app.di.BaseActivityInjector.injectAppContext(rootActivity, ContextFactory.provideContext(applicationModule));
        app.di.BaseActivityInjector.injectLogErrorFunctions0(rootActivity, logErrorFunctionsProvider.get());
        // The account pref as a Lazy over the scoped provider.
        app.di.BaseActivityInjector.injectAccountPref0(rootActivity, DoubleCheck.lazy(accountPrefProvider));
        RootActivity_MembersInjector.injectLogErrorFunctions(rootActivity, logErrorFunctionsProvider.get());
        RootActivity_MembersInjector.injectDialogErrorFunctions(rootActivity, RootDialogErrorFunctionsFactory.provideDialogErrorFunctions(rootModule));
        // The tracker injected here is the scoped instance that the application object also holds.
        RootActivity_MembersInjector.injectActivityController(rootActivity, activityControllerProvider.get());
        // The view model comes from the activity module's provider method.
        RootActivity_MembersInjector.injectViewModel(rootActivity, RootViewModelFactory.provideRootViewModel(module));
      }
    }
  }

  public final class RevenueSubcomponent implements RevenueComponent {
    /**
     * The revenue screen's error module, shared by both injection steps.
     */
    public final app.revenue.inject.ErrorModule revenueModule;

    private RevenueSubcomponent(app.revenue.inject.ErrorModule revenueModuleBuilder) {
      this.revenueModule = revenueModuleBuilder;
    }

    @Override
    public void inject(RevenueViewModel revenueViewModel) {
      app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(revenueViewModel, intentExtractorProvider.get());
      app.viewmodel.inject.BaseActivityInjector.injectAppContext(revenueViewModel, ContextFactory.provideContext(applicationModule));
      // Prefs as a Lazy. Beyond the base fields and error functions, this view model receives
      // nothing else.
      RevenueViewModelMembersInjector.injectPrefs(revenueViewModel, DoubleCheck.lazy(prefsProvider));
      RevenueViewModelMembersInjector.injectLogErrorFunctions(revenueViewModel, logErrorFunctionsProvider.get());
      RevenueViewModelMembersInjector.injectDialogErrorFunctions(revenueViewModel, ProvideDialogErrorFunctionsFactory.provideDialogErrorFunctions(revenueModule));
      // API error functions from the revenue module, with a Lazy over the sign-out manager.
      RevenueViewModelMembersInjector.injectApi2ErrorFunctions(revenueViewModel, ProvideApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(revenueModule, DoubleCheck.lazy(applicationControllerProvider)));
    }

    /**
     * The return type is written fully qualified because this class is itself named
     * RevenueSubcomponent, so the short name here would mean this inner class.
     */
    @Override
    public app.revenue.inject.RevenueSubcomponent plus(RevenueModule revenueModuleParam) {
      Preconditions.checkNotNull(revenueModuleParam);
      // A new nested subcomponent per call, holding the given fragment module.
      return new RevenueFragmentSubcomponent(revenueModuleParam);
    }

    public final class RevenueFragmentSubcomponent implements app.revenue.inject.RevenueSubcomponent {
      public final RevenueModule module;

      private RevenueFragmentSubcomponent(RevenueModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(RevenueFragment revenueFragment) {
        // The fragment's provider factory is built from the fragment module, the scoped extractor
        // and the revenue module's context supplier.
        BaseFragmentInjector.injectViewModelProviderFactory(revenueFragment, ProvideRevenueViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), ProvideContextSupplierFactory.provideContextSupplier(revenueModule)));
        BaseFragmentInjector.injectIntentExtractor(revenueFragment, intentExtractorProvider.get());
        BaseFragmentInjector.injectAppContext(revenueFragment, ContextFactory.provideContext(applicationModule));
        // The fragment receives the logger once, through its own injector, after the three base
        // fields.
        RevenueFragmentMembersInjector.injectLogErrorFunctions(revenueFragment, logErrorFunctionsProvider.get());
        RevenueFragmentMembersInjector.injectDialogErrorFunctions(revenueFragment, ProvideDialogErrorFunctionsFactory.provideDialogErrorFunctions(revenueModule));
        // The view model comes from the fragment module's provider method.
        RevenueFragmentMembersInjector.injectViewModel(revenueFragment, ProvideRevenueViewModelFactory.provideRevenueViewModel(module));
      }
    }
  }

  public final class RequestSubcomponent implements RequestComponent {
    /**
     * The request screen's error module, shared by both injection steps.
     */
    public final app.request.inject.ErrorModule requestModule;

    private RequestSubcomponent(app.request.inject.ErrorModule requestModuleBuilder) {
      this.requestModule = requestModuleBuilder;
    }

    @Override
    public void inject(RequestViewModel requestViewModel) {
      app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(requestViewModel, intentExtractorProvider.get());
      app.viewmodel.inject.BaseActivityInjector.injectAppContext(requestViewModel, ContextFactory.provideContext(applicationModule));
      RequestViewModelInjector.injectPrefs(requestViewModel, DoubleCheck.lazy(prefsProvider));
      // The request view model takes the account pref separately as well as inside Prefs. Both
      // Lazy values resolve to scoped objects, so they refer to one account pref.
      RequestViewModelInjector.injectAccountPref(requestViewModel, DoubleCheck.lazy(accountPrefProvider));
      RequestViewModelInjector.injectLogErrorFunctions(requestViewModel, logErrorFunctionsProvider.get());
      RequestViewModelInjector.injectDialogErrorFunctions(requestViewModel, RequestDialogErrorFunctionsProvider.provideDialogErrorFunctions(requestModule));
      // API error functions from the request module, with a Lazy over the sign-out manager.
      RequestViewModelInjector.injectApi2ErrorFunctions(requestViewModel, RequestApi2ErrorFunctionsProvider.provideApi2ErrorFunctions(requestModule, DoubleCheck.lazy(applicationControllerProvider)));
      // The reservation controller is scoped, so the request, chat-list and chat-room view models
      // all share one instance.
      RequestViewModelInjector.injectReservationController(requestViewModel, reservationControllerProvider.get());
    }

    @Override
    public RequestViewInjector plus(RequestModule requestModuleParam) {
      Preconditions.checkNotNull(requestModuleParam);
      // A new nested subcomponent per call, holding the given fragment module.
      return new RequestActivitySubcomponent(requestModuleParam);
    }

    /**
     * This is a fragment injection, like the setting one. The base step sets only the provider
     * factory, the intent extractor and the app context.
     */
    public final class RequestActivitySubcomponent implements RequestViewInjector {
      public final RequestModule module;

      private RequestActivitySubcomponent(RequestModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(RequestFragment requestFragment) {
        // The fragment's provider factory is built from the fragment module, the scoped extractor
        // and the request module's context supplier.
        BaseFragmentInjector.injectViewModelProviderFactory(requestFragment, RequestViewModelFactoryProvider.provideViewModelProviderFactory(module, intentExtractorProvider.get(), RequestContextSupplierProvider.provideContextSupplier(requestModule)));
        BaseFragmentInjector.injectIntentExtractor(requestFragment, intentExtractorProvider.get());
        BaseFragmentInjector.injectAppContext(requestFragment, ContextFactory.provideContext(applicationModule));
        // After the three base fields, the screen injector sets the logger, the dialog functions
        // and the view model.
        RequestActivityInjector.injectLogErrorFunctions(requestFragment, logErrorFunctionsProvider.get());
        RequestActivityInjector.injectDialogErrorFunctions(requestFragment, RequestDialogErrorFunctionsProvider.provideDialogErrorFunctions(requestModule));
        // The view model comes from the fragment module's provider method.
        RequestActivityInjector.injectViewModel(requestFragment, RequestViewModelProvider.provideRequestViewModel(module));
      }
    }
  }

  public final class MainSubcomponent implements MainComponent {
    /**
     * The main screen's error module, shared by both injection steps.
     */
    public final kr.mellevo.pairing.owner.feature.main.ErrorHandlingModule mainModule;

    private MainSubcomponent(kr.mellevo.pairing.owner.feature.main.ErrorHandlingModule mainModuleBuilder) {
      this.mainModule = mainModuleBuilder;
    }

    @Override
    public void inject(MainViewModel mainViewModel) {
      app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(mainViewModel, intentExtractorProvider.get());
      app.viewmodel.inject.BaseActivityInjector.injectAppContext(mainViewModel, ContextFactory.provideContext(applicationModule));
      // Prefs as a Lazy, so this inject does not create the pref objects.
      MainViewModelInjector.injectPrefs(mainViewModel, DoubleCheck.lazy(prefsProvider));
      MainViewModelInjector.injectLogErrorFunctions(mainViewModel, logErrorFunctionsProvider.get());
      MainViewModelInjector.injectDialogErrorFunctions(mainViewModel, MainDialogErrorFunctionsProvider.provideDialogErrorFunctions(mainModule));
      // API error functions from the main module, with a Lazy over the sign-out manager.
      MainViewModelInjector.injectApi2ErrorFunctions(mainViewModel, MainApi2ErrorFunctionsProvider.provideApi2ErrorFunctions(mainModule, DoubleCheck.lazy(applicationControllerProvider)));
      // The push controller here is read through the delegate, and the send-bird controller is the
      // scoped instance shared with the chat room and the user controller.
      MainViewModelInjector.injectPushController(mainViewModel, pushControllerProvider.get());
      MainViewModelInjector.injectSendBirdController(mainViewModel, sendBirdControllerProvider.get());
    }

    @Override
    public MainActivityComponent plus(MainViewModelModule mainModuleParam) {
      Preconditions.checkNotNull(mainModuleParam);
      // A new nested subcomponent per call, holding the given activity module.
      return new MainActivitySubcomponent(mainModuleParam);
    }

    public final class MainActivitySubcomponent implements MainActivityComponent {
      public final MainViewModelModule module;

      private MainActivitySubcomponent(MainViewModelModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(MainActivity mainActivity) {
        // The main activity's provider factory is built from the activity module, the scoped
        // extractor and the main module's context supplier.
        app.di.BaseActivityInjector.injectViewModelProviderFactory(mainActivity, MainViewModelFactoryProvider.provideViewModelProviderFactory(module, intentExtractorProvider.get(), MainContextSupplierProvider.provideContextSupplier(mainModule)));
        app.di.BaseActivityInjector.injectIntentExtractor(mainActivity, intentExtractorProvider.get());
        app.di.BaseActivityInjector.injectAppContext(mainActivity, ContextFactory.provideContext(applicationModule));
        app.di.BaseActivityInjector.injectLogErrorFunctions0(mainActivity, logErrorFunctionsProvider.get());
        // The account pref as a Lazy over the scoped provider.
        app.di.BaseActivityInjector.injectAccountPref0(mainActivity, DoubleCheck.lazy(accountPrefProvider));
        MainActivityInjector2.injectLogErrorFunctions(mainActivity, logErrorFunctionsProvider.get());
        MainActivityInjector2.injectDialogErrorFunctions(mainActivity, MainDialogErrorFunctionsProvider.provideDialogErrorFunctions(mainModule));
        // The view model comes from the activity module's provider method.
        MainActivityInjector2.injectViewModel(mainActivity, MainViewModelProvider.provideMainViewModel(module));
      }
    }
  }

  public final class HoldSubcomponent implements HoldComponent {
    /**
     * The hold screen's error module, shared by both injection steps.
     */
    public final HoldFunctionsModule holdModule;

    private HoldSubcomponent(HoldFunctionsModule holdModuleBuilder) {
      this.holdModule = holdModuleBuilder;
    }

    @Override
    public void inject(HoldViewModel holdViewModel) {
      app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(holdViewModel, intentExtractorProvider.get());
      app.viewmodel.inject.BaseActivityInjector.injectAppContext(holdViewModel, ContextFactory.provideContext(applicationModule));
      // Prefs as a Lazy. This view model receives no controllers.
      HoldViewModel_MembersInjector.injectPrefs(holdViewModel, DoubleCheck.lazy(prefsProvider));
      HoldViewModel_MembersInjector.injectLogErrorFunctions(holdViewModel, logErrorFunctionsProvider.get());
      HoldViewModel_MembersInjector.injectDialogErrorFunctions(holdViewModel, HoldDialogErrorFunctionsFactory.provideDialogErrorFunctions(holdModule));
      // API error functions from the hold module, with a Lazy over the sign-out manager.
      HoldViewModel_MembersInjector.injectApi2ErrorFunctions(holdViewModel, HoldApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(holdModule, DoubleCheck.lazy(applicationControllerProvider)));
    }

    @Override
    public HoldActivityComponent plus(HoldModule holdModuleParam) {
      Preconditions.checkNotNull(holdModuleParam);
      // A new nested subcomponent per call, holding the given activity module.
      return new HoldActivitySubcomponent(holdModuleParam);
    }

    public final class HoldActivitySubcomponent implements HoldActivityComponent {
      public final HoldModule module;

      private HoldActivitySubcomponent(HoldModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(HoldActivity holdActivity) {
        // The hold activity's provider factory is built from the activity module, the scoped
        // extractor and the hold module's context supplier.
        app.di.BaseActivityInjector.injectViewModelProviderFactory(holdActivity, HoldViewModelProviderFactoryFactory.provideViewModelProviderFactory(module, intentExtractorProvider.get(), HoldContextSupplierFactory.provideContextSupplier(holdModule)));
        app.di.BaseActivityInjector.injectIntentExtractor(holdActivity, intentExtractorProvider.get());
        app.di.BaseActivityInjector.injectAppContext(holdActivity, ContextFactory.provideContext(applicationModule));
        app.di.BaseActivityInjector.injectLogErrorFunctions0(holdActivity, logErrorFunctionsProvider.get());
        // The account pref as a Lazy over the scoped provider.
        app.di.BaseActivityInjector.injectAccountPref0(holdActivity, DoubleCheck.lazy(accountPrefProvider));
        HoldActivity_MembersInjector.injectLogErrorFunctions(holdActivity, logErrorFunctionsProvider.get());
        HoldActivity_MembersInjector.injectDialogErrorFunctions(holdActivity, HoldDialogErrorFunctionsFactory.provideDialogErrorFunctions(holdModule));
        // The view model comes from the activity module's provider method.
        HoldActivity_MembersInjector.injectViewModel(holdActivity, HoldViewModelFactory.provideHoldViewModel(module));
      }
    }
  }

  public final class HeavyMigrationSubcomponent implements HeavyMigrationComponent {
    /**
     * The heavy-migration screen's error module, shared by both injection steps.
     */
    public final app.migration.heavy.ErrorFunctionsModule heavyMigrationModule;

    private HeavyMigrationSubcomponent(app.migration.heavy.ErrorFunctionsModule heavyMigrationModuleBuilder) {
      this.heavyMigrationModule = heavyMigrationModuleBuilder;
    }

    @Override
    public void inject(HeavyMigrationViewModel heavyMigrationViewModel) {
      app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(heavyMigrationViewModel, intentExtractorProvider.get());
      app.viewmodel.inject.BaseActivityInjector.injectAppContext(heavyMigrationViewModel, ContextFactory.provideContext(applicationModule));
      // Unlike most screens, this view model takes the account pref as a Lazy rather than Prefs.
      HeavyMigrationViewModelInjector.injectAccountPref(heavyMigrationViewModel, DoubleCheck.lazy(accountPrefProvider));
      HeavyMigrationViewModelInjector.injectLogErrorFunctions(heavyMigrationViewModel, logErrorFunctionsProvider.get());
      HeavyMigrationViewModelInjector.injectDialogErrorFunctions(heavyMigrationViewModel, app.migration.heavy.DialogErrorFunctionsProvider.provideDialogErrorFunctions(heavyMigrationModule));
      HeavyMigrationViewModelInjector.injectApi2ErrorFunctions(heavyMigrationViewModel, app.migration.heavy.ApiErrorFunctionsProvider.provideApi2ErrorFunctions(heavyMigrationModule, DoubleCheck.lazy(applicationControllerProvider)));
      // Eager, and the same scoped migrator the application object received, so both hold one
      // object.
      HeavyMigrationViewModelInjector.injectVersionMigrator(heavyMigrationViewModel, versionMigratorProvider.get());
      // The user controller goes in as Lazy while the migrator is fetched eagerly. The user
      // controller and its send-bird and API wiring are built only when this view model first asks
      // for them.
      HeavyMigrationViewModelInjector.injectUserController(heavyMigrationViewModel, DoubleCheck.lazy(userControllerProvider));
    }

    @Override
    public HeavyMigrationInjector plus(HeavyMigrationModule heavyMigrationModuleParam) {
      Preconditions.checkNotNull(heavyMigrationModuleParam);
      // A new nested subcomponent per call, holding the given activity module.
      return new HeavyMigrationActivitySubcomponent(heavyMigrationModuleParam);
    }

    public final class HeavyMigrationActivitySubcomponent implements HeavyMigrationInjector {
      public final HeavyMigrationModule module;

      private HeavyMigrationActivitySubcomponent(HeavyMigrationModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(HeavyMigrationActivity heavyMigrationActivity) {
        // The provider factory is built from the activity module, the scoped extractor and the
        // heavy-migration module's context supplier.
        app.di.BaseActivityInjector.injectViewModelProviderFactory(heavyMigrationActivity, app.migration.heavy.ViewModelProviderFactoryProvider.provideViewModelProviderFactory(module, intentExtractorProvider.get(), app.migration.heavy.ContextSupplierProvider.provideContextSupplier(heavyMigrationModule)));
        app.di.BaseActivityInjector.injectIntentExtractor(heavyMigrationActivity, intentExtractorProvider.get());
        app.di.BaseActivityInjector.injectAppContext(heavyMigrationActivity, ContextFactory.provideContext(applicationModule));
        app.di.BaseActivityInjector.injectLogErrorFunctions0(heavyMigrationActivity, logErrorFunctionsProvider.get());
        // The account pref as a Lazy over the scoped provider.
        app.di.BaseActivityInjector.injectAccountPref0(heavyMigrationActivity, DoubleCheck.lazy(accountPrefProvider));
        HeavyMigrationActivityInjector.injectLogErrorFunctions(heavyMigrationActivity, logErrorFunctionsProvider.get());
        HeavyMigrationActivityInjector.injectDialogErrorFunctions(heavyMigrationActivity, app.migration.heavy.DialogErrorFunctionsProvider.provideDialogErrorFunctions(heavyMigrationModule));
        // The view model comes from the activity module's provider method.
        HeavyMigrationActivityInjector.injectViewModel(heavyMigrationActivity, HeavyMigrationViewModelFactory.provideHeavyMigrationViewModel(module));
      }
    }
  }

  public final class FullScreenImageSubcomponent implements FullScreenImageComponent {
    /**
     * The full-screen image screen's error module, shared by both injection steps.
     */
    public final app.fullscreen.factory.ErrorHandlingModule fullScreenImageModule;

    private FullScreenImageSubcomponent(app.fullscreen.factory.ErrorHandlingModule fullScreenImageModuleBuilder) {
      this.fullScreenImageModule = fullScreenImageModuleBuilder;
    }

    @Override
    public void inject(FullScreenImageViewModel fullScreenImageViewModel) {
      app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(fullScreenImageViewModel, intentExtractorProvider.get());
      app.viewmodel.inject.BaseActivityInjector.injectAppContext(fullScreenImageViewModel, ContextFactory.provideContext(applicationModule));
      // Prefs as a Lazy. This view model receives no controllers.
      FullScreenImageViewModelMembersInjector.injectPrefs(fullScreenImageViewModel, DoubleCheck.lazy(prefsProvider));
      FullScreenImageViewModelMembersInjector.injectLogErrorFunctions(fullScreenImageViewModel, logErrorFunctionsProvider.get());
      FullScreenImageViewModelMembersInjector.injectDialogErrorFunctions(fullScreenImageViewModel, ImageDialogErrorFunctionsFactory.provideDialogErrorFunctions(fullScreenImageModule));
      // API error functions from the image module, with a Lazy over the sign-out manager.
      FullScreenImageViewModelMembersInjector.injectApi2ErrorFunctions(fullScreenImageViewModel, ImageApi2ErrorFunctionsFactory.provideApi2ErrorFunctions(fullScreenImageModule, DoubleCheck.lazy(applicationControllerProvider)));
    }

    @Override
    public ImageActivityComponent plus(FullScreenImageModule fullScreenImageModuleParam) {
      Preconditions.checkNotNull(fullScreenImageModuleParam);
      // A new nested subcomponent per call, holding the given activity module.
      return new FullScreenImageActivitySubcomponent(fullScreenImageModuleParam);
    }

    public final class FullScreenImageActivitySubcomponent implements ImageActivityComponent {
      public final FullScreenImageModule module;

      private FullScreenImageActivitySubcomponent(FullScreenImageModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(FullScreenImageActivity fullScreenImageActivity) {
        // The provider factory is built from the activity module, the scoped extractor and the
        // image module's context supplier.
        app.di.BaseActivityInjector.injectViewModelProviderFactory(fullScreenImageActivity, FullScreenViewModelFactoryProvider.provideViewModelProviderFactory(module, intentExtractorProvider.get(), ImageContextSupplierFactory.provideContextSupplier(fullScreenImageModule)));
        app.di.BaseActivityInjector.injectIntentExtractor(fullScreenImageActivity, intentExtractorProvider.get());
        app.di.BaseActivityInjector.injectAppContext(fullScreenImageActivity, ContextFactory.provideContext(applicationModule));
        app.di.BaseActivityInjector.injectLogErrorFunctions0(fullScreenImageActivity, logErrorFunctionsProvider.get());
        // The account pref as a Lazy over the scoped provider.
        app.di.BaseActivityInjector.injectAccountPref0(fullScreenImageActivity, DoubleCheck.lazy(accountPrefProvider));
        FullScreenImageActivityMembersInjector.injectLogErrorFunctions(fullScreenImageActivity, logErrorFunctionsProvider.get());
        FullScreenImageActivityMembersInjector.injectDialogErrorFunctions(fullScreenImageActivity, ImageDialogErrorFunctionsFactory.provideDialogErrorFunctions(fullScreenImageModule));
        // The view model comes from the activity module's provider method.
        FullScreenImageActivityMembersInjector.injectViewModel(fullScreenImageActivity, FullScreenImageViewModelFactory.provideFullScreenImageViewModel(module));
      }
    }
  }

  public final class EndpointSubcomponent implements EndpointViewModelComponent {
    /**
     * The endpoint screen's error module, shared by both injection steps.
     */
    public final app.developer.endpoint.factory.ErrorModule endpointModule;

    private EndpointSubcomponent(app.developer.endpoint.factory.ErrorModule endpointModuleBuilder) {
      this.endpointModule = endpointModuleBuilder;
    }

    @Override
    public void inject(EndpointViewModel endpointViewModel) {
      app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(endpointViewModel, intentExtractorProvider.get());
      app.viewmodel.inject.BaseActivityInjector.injectAppContext(endpointViewModel, ContextFactory.provideContext(applicationModule));
      // The developer pref as a Lazy. It is the same instance that Prefs wraps and that the
      // developer config holder receives.
      EndpointViewModelMembersInjector.injectDeveloperPref(endpointViewModel, DoubleCheck.lazy(developerPrefProvider));
      EndpointViewModelMembersInjector.injectLogErrorFunctions(endpointViewModel, logErrorFunctionsProvider.get());
      EndpointViewModelMembersInjector.injectDialogErrorFunctions(endpointViewModel, app.developer.endpoint.factory.DialogErrorFunctionsFactory.provideDialogErrorFunctions(endpointModule));
      // API error functions from the endpoint module, with a Lazy over the sign-out manager that
      // resolves to the eager copy injected below.
      EndpointViewModelMembersInjector.injectApi2ErrorFunctions(endpointViewModel, app.developer.endpoint.factory.Api2ErrorFunctionsFactory.provideApi2ErrorFunctions(endpointModule, DoubleCheck.lazy(applicationControllerProvider)));
      // The application controller is eager here too, as in sign-in. The debug info controller
      // sits on the separate debug client, not on the main API client.
      EndpointViewModelMembersInjector.injectApplicationController(endpointViewModel, applicationControllerProvider.get());
      EndpointViewModelMembersInjector.injectDebugInfoController(endpointViewModel, debugInfoControllerProvider.get());
    }

    @Override
    public EndpointInjector plus(EndpointViewModelModule endpointModuleParam) {
      Preconditions.checkNotNull(endpointModuleParam);
      // A new nested subcomponent per call, holding the given activity module.
      return new EndpointActivitySubcomponent(endpointModuleParam);
    }

    public final class EndpointActivitySubcomponent implements EndpointInjector {
      public final EndpointViewModelModule module;

      private EndpointActivitySubcomponent(EndpointViewModelModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(EndpointActivity endpointActivity) {
        // The provider factory is built from the activity module, the scoped extractor and the
        // endpoint module's context supplier.
        app.di.BaseActivityInjector.injectViewModelProviderFactory(endpointActivity, EndpointViewModelFactoryProvider.provideViewModelProviderFactory(module, intentExtractorProvider.get(), app.developer.endpoint.factory.ContextSupplierFactory.provideContextSupplier(endpointModule)));
        app.di.BaseActivityInjector.injectIntentExtractor(endpointActivity, intentExtractorProvider.get());
        app.di.BaseActivityInjector.injectAppContext(endpointActivity, ContextFactory.provideContext(applicationModule));
        app.di.BaseActivityInjector.injectLogErrorFunctions0(endpointActivity, logErrorFunctionsProvider.get());
        // The account pref as a Lazy over the scoped provider.
        app.di.BaseActivityInjector.injectAccountPref0(endpointActivity, DoubleCheck.lazy(accountPrefProvider));
        EndpointActivityMembersInjector.injectLogErrorFunctions(endpointActivity, logErrorFunctionsProvider.get());
        EndpointActivityMembersInjector.injectDialogErrorFunctions(endpointActivity, app.developer.endpoint.factory.DialogErrorFunctionsFactory.provideDialogErrorFunctions(endpointModule));
        // The view model comes from the activity module's provider method.
        EndpointActivityMembersInjector.injectViewModel(endpointActivity, EndpointViewModelFactory.provideEndpointViewModel(module));
      }
    }
  }

  public final class DatePickerSubcomponent implements DatePickerComponent {
    /**
     * The date-picker screen's error module, shared by both injection steps.
     */
    public final app.di.factory.ErrorFunctionsModule datePickerModule;

    private DatePickerSubcomponent(app.di.factory.ErrorFunctionsModule datePickerModuleBuilder) {
      this.datePickerModule = datePickerModuleBuilder;
    }

    @Override
    public void inject(DatePickerViewModel datePickerViewModel) {
      app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(datePickerViewModel, intentExtractorProvider.get());
      app.viewmodel.inject.BaseActivityInjector.injectAppContext(datePickerViewModel, ContextFactory.provideContext(applicationModule));
      // Prefs as a Lazy, so this inject does not create the pref objects.
      DatePickerViewModel_MembersInjector.injectPrefs(datePickerViewModel, DoubleCheck.lazy(prefsProvider));
      DatePickerViewModel_MembersInjector.injectLogErrorFunctions(datePickerViewModel, logErrorFunctionsProvider.get());
      DatePickerViewModel_MembersInjector.injectDialogErrorFunctions(datePickerViewModel, app.di.factory.DialogErrorFunctionsProvider.provideDialogErrorFunctions(datePickerModule));
      // API error functions from the date-picker module, with a Lazy over the sign-out manager.
      DatePickerViewModel_MembersInjector.injectApi2ErrorFunctions(datePickerViewModel, app.di.factory.ApiErrorFunctionsProvider.provideApi2ErrorFunctions(datePickerModule, DoubleCheck.lazy(applicationControllerProvider)));
      // The owner reservation controller is created here if needed and is scoped, so later
      // date-picker screens reuse it.
      DatePickerViewModel_MembersInjector.injectOwnerReservationController(datePickerViewModel, ownerReservationControllerProvider.get());
    }

    @Override
    public DatePickerInjector plus(DatePickerModule datePickerModuleParam) {
      Preconditions.checkNotNull(datePickerModuleParam);
      // A new nested subcomponent per call, holding the given activity module.
      return new DatePickerActivitySubcomponent(datePickerModuleParam);
    }

    public final class DatePickerActivitySubcomponent implements DatePickerInjector {
      public final DatePickerModule module;

      private DatePickerActivitySubcomponent(DatePickerModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(DatePickerActivity datePickerActivity) {
        // The provider factory comes from OwnerViewModelProviderFactoryProvider, given the
        // activity module, the scoped extractor and the screen's context supplier.
        app.di.BaseActivityInjector.injectViewModelProviderFactory(datePickerActivity, OwnerViewModelProviderFactoryProvider.provideViewModelProviderFactory(module, intentExtractorProvider.get(), app.di.factory.ContextSupplierProvider.provideContextSupplier(datePickerModule)));
        app.di.BaseActivityInjector.injectIntentExtractor(datePickerActivity, intentExtractorProvider.get());
        app.di.BaseActivityInjector.injectAppContext(datePickerActivity, ContextFactory.provideContext(applicationModule));
        app.di.BaseActivityInjector.injectLogErrorFunctions0(datePickerActivity, logErrorFunctionsProvider.get());
        // The account pref as a Lazy over the scoped provider.
        app.di.BaseActivityInjector.injectAccountPref0(datePickerActivity, DoubleCheck.lazy(accountPrefProvider));
        DatePickerActivity_MembersInjector.injectLogErrorFunctions(datePickerActivity, logErrorFunctionsProvider.get());
        DatePickerActivity_MembersInjector.injectDialogErrorFunctions(datePickerActivity, app.di.factory.DialogErrorFunctionsProvider.provideDialogErrorFunctions(datePickerModule));
        // The view model comes from the activity module's provider method.
        DatePickerActivity_MembersInjector.injectViewModel(datePickerActivity, DatePickerViewModelFactory.provideDatePickerViewModel(module));
      }
    }
  }

  public final class ChatRoomSubcomponent implements ChatRoomComponent {
    /**
     * The chat-room screen's error module, shared by both injection steps.
     */
    public final app.chatroom.rx.ErrorFunctionsModule chatRoomModule;

    private ChatRoomSubcomponent(app.chatroom.rx.ErrorFunctionsModule chatRoomModuleBuilder) {
      this.chatRoomModule = chatRoomModuleBuilder;
    }

    @Override
    public void inject(ChatRoomViewModel chatRoomViewModel) {
      app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(chatRoomViewModel, intentExtractorProvider.get());
      app.viewmodel.inject.BaseActivityInjector.injectAppContext(chatRoomViewModel, ContextFactory.provideContext(applicationModule));
      // The serializer is the same scoped instance used by the pref stores, the intent extractor
      // and both network clients.
      ChatRoomViewModel_MembersInjector.injectBiSerializer(chatRoomViewModel, biSerializerProvider.get());
      // The account pref as a Lazy, while the controllers below are fetched eagerly.
      ChatRoomViewModel_MembersInjector.injectAccountPref(chatRoomViewModel, DoubleCheck.lazy(accountPrefProvider));
      ChatRoomViewModel_MembersInjector.injectLogErrorFunctions(chatRoomViewModel, logErrorFunctionsProvider.get());
      ChatRoomViewModel_MembersInjector.injectDialogErrorFunctions(chatRoomViewModel, ChatRoomDialogErrorFunctionsProvider.provideDialogErrorFunctions(chatRoomModule));
      ChatRoomViewModel_MembersInjector.injectApi2ErrorFunctions(chatRoomViewModel, ChatRoomApi2ErrorFunctionsProvider.provideApi2ErrorFunctions(chatRoomModule, DoubleCheck.lazy(applicationControllerProvider)));
      // The message syncer, the reservation repository, the chat connection manager and the
      // message sender are each fetched eagerly. The first chat room opened therefore creates any
      // of them that do not exist yet, and later rooms reuse them.
      ChatRoomViewModel_MembersInjector.injectMessagePrefController(chatRoomViewModel, messagePrefControllerProvider.get());
      ChatRoomViewModel_MembersInjector.injectReservationController(chatRoomViewModel, reservationControllerProvider.get());
      ChatRoomViewModel_MembersInjector.injectSendBirdController(chatRoomViewModel, sendBirdControllerProvider.get());
      // The message sender has no other injection target in this class.
      ChatRoomViewModel_MembersInjector.injectMessageController(chatRoomViewModel, messageControllerProvider.get());
      // The push controller comes through the delegate, filled in during construction. It is the
      // same instance given to the main view model and to the messaging service.
      ChatRoomViewModel_MembersInjector.injectPushController(chatRoomViewModel, pushControllerProvider.get());
    }

    @Override
    public ChatRoomActivityInjector plus(ChatRoomModule chatRoomModuleParam) {
      Preconditions.checkNotNull(chatRoomModuleParam);
      // A new nested subcomponent per call, holding the given activity module.
      return new ChatRoomActivitySubcomponent(chatRoomModuleParam);
    }

    public final class ChatRoomActivitySubcomponent implements ChatRoomActivityInjector {
      public final ChatRoomModule module;

      private ChatRoomActivitySubcomponent(ChatRoomModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(ChatRoomActivity chatRoomActivity) {
        // The provider factory is built from the activity module, the scoped extractor and the
        // chat-room module's context supplier.
        app.di.BaseActivityInjector.injectViewModelProviderFactory(chatRoomActivity, ChatRoomViewModelFactoryProvider.provideViewModelProviderFactory(module, intentExtractorProvider.get(), ChatRoomContextSupplierProvider.provideContextSupplier(chatRoomModule)));
        app.di.BaseActivityInjector.injectIntentExtractor(chatRoomActivity, intentExtractorProvider.get());
        app.di.BaseActivityInjector.injectAppContext(chatRoomActivity, ContextFactory.provideContext(applicationModule));
        app.di.BaseActivityInjector.injectLogErrorFunctions0(chatRoomActivity, logErrorFunctionsProvider.get());
        // The account pref as a Lazy over the scoped provider.
        app.di.BaseActivityInjector.injectAccountPref0(chatRoomActivity, DoubleCheck.lazy(accountPrefProvider));
        // The chat-room activity receives the same three values as the other activities, with the
        // view model set before the logging and dialog functions.
        ChatRoomActivity_MembersInjector.injectViewModel(chatRoomActivity, ChatRoomViewModelFactory.provideChatRoomViewModel(module));
        ChatRoomActivity_MembersInjector.injectLogErrorFunctions(chatRoomActivity, logErrorFunctionsProvider.get());
        // A separate call to the chat-room dialog factory from the one made for the view model.
        ChatRoomActivity_MembersInjector.injectDialogErrorFunctions(chatRoomActivity, ChatRoomDialogErrorFunctionsProvider.provideDialogErrorFunctions(chatRoomModule));
      }
    }
  }

  public final class ChatListSubcomponent implements ChatListComponent {
    /**
     * The chat-list screen's error module, shared by both injection steps.
     */
    public final app.pairing.chat.di.ErrorFunctionsModule chatListModule;

    private ChatListSubcomponent(app.pairing.chat.di.ErrorFunctionsModule chatListModuleBuilder) {
      this.chatListModule = chatListModuleBuilder;
    }

    @Override
    public void inject(ChatListViewModel chatListViewModel) {
      app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(chatListViewModel, intentExtractorProvider.get());
      app.viewmodel.inject.BaseActivityInjector.injectAppContext(chatListViewModel, ContextFactory.provideContext(applicationModule));
      // Prefs as a Lazy, so this inject does not create the pref objects.
      ChatListViewModel_MembersInjector.injectPrefs(chatListViewModel, DoubleCheck.lazy(prefsProvider));
      ChatListViewModel_MembersInjector.injectLogErrorFunctions(chatListViewModel, logErrorFunctionsProvider.get());
      ChatListViewModel_MembersInjector.injectDialogErrorFunctions(chatListViewModel, app.pairing.chat.di.DialogErrorFunctionsProvider.provideDialogErrorFunctions(chatListModule));
      ChatListViewModel_MembersInjector.injectApi2ErrorFunctions(chatListViewModel, app.pairing.chat.di.Api2ErrorFunctionsProvider.provideApi2ErrorFunctions(chatListModule, DoubleCheck.lazy(applicationControllerProvider)));
      // Eager, and the same reservation repository that the request and chat-room view models
      // receive.
      ChatListViewModel_MembersInjector.injectReservationController(chatListViewModel, reservationControllerProvider.get());
      // The notification controller is the scoped instance also given to the messaging service.
      ChatListViewModel_MembersInjector.injectNotificationController(chatListViewModel, notificationControllerProvider.get());
    }

    @Override
    public ChatListInjector plus(ChatListModule chatListModuleParam) {
      Preconditions.checkNotNull(chatListModuleParam);
      // A new nested subcomponent per call, holding the given fragment module.
      return new ChatListActivitySubcomponent(chatListModuleParam);
    }

    /**
     * This is also a fragment injection through BaseFragmentInjector, with the same three base
     * fields as the other fragments.
     */
    public final class ChatListActivitySubcomponent implements ChatListInjector {
      public final ChatListModule module;

      private ChatListActivitySubcomponent(ChatListModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(ChatListFragment chatListFragment) {
        // The fragment's provider factory is built from the fragment module, the scoped extractor
        // and the chat-list module's context supplier.
        BaseFragmentInjector.injectViewModelProviderFactory(chatListFragment, app.pairing.chat.di.ViewModelProviderFactoryProvider.provideViewModelProviderFactory(module, intentExtractorProvider.get(), app.pairing.chat.di.ContextSupplierProvider.provideContextSupplier(chatListModule)));
        BaseFragmentInjector.injectIntentExtractor(chatListFragment, intentExtractorProvider.get());
        BaseFragmentInjector.injectAppContext(chatListFragment, ContextFactory.provideContext(applicationModule));
        // The fragment receives the logger once, through its own injector.
        ChatListFragment_MembersInjector.injectLogErrorFunctions(chatListFragment, logErrorFunctionsProvider.get());
        ChatListFragment_MembersInjector.injectDialogErrorFunctions(chatListFragment, app.pairing.chat.di.DialogErrorFunctionsProvider.provideDialogErrorFunctions(chatListModule));
        // The view model comes from the fragment module's provider method.
        ChatListFragment_MembersInjector.injectViewModel(chatListFragment, ChatListViewModelFactory.provideChatListViewModel(module));
      }
    }
  }

  /**
   * The time-picker screen module serves both the view model and the bottom sheet below. Every
   * call to the module factories produces a new value.
   */
  public final class PairingSubcomponent implements TimePickerComponent {
    /**
     * The time-picker screen's module, held by both injection steps.
     */
    public final ErrorFunctionsProvider pairingModule;

    private PairingSubcomponent(ErrorFunctionsProvider pairingModuleBuilder) {
      this.pairingModule = pairingModuleBuilder;
    }

    /**
     * The object injected here is a DatePickerViewModelImpl, filled through
     * PairingBottomSheetTimePicker_MembersInjector. It receives only the base fields, Prefs and
     * error functions.
     */
    @Override
    public void inject(DatePickerViewModelImpl pairingViewModel) {
      app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(pairingViewModel, intentExtractorProvider.get());
      app.viewmodel.inject.BaseActivityInjector.injectAppContext(pairingViewModel, ContextFactory.provideContext(applicationModule));
      PairingBottomSheetTimePicker_MembersInjector.injectPrefs(pairingViewModel, DoubleCheck.lazy(prefsProvider));
      PairingBottomSheetTimePicker_MembersInjector.injectLogErrorFunctions(pairingViewModel, logErrorFunctionsProvider.get());
      PairingBottomSheetTimePicker_MembersInjector.injectDialogErrorFunctions(pairingViewModel, PairingDialogErrorFunctionsProvider.provideDialogErrorFunctions(pairingModule));
      // API error functions from the time-picker module, with a Lazy over the sign-out manager.
      PairingBottomSheetTimePicker_MembersInjector.injectApi2ErrorFunctions(pairingViewModel, PairingApiErrorFunctionsProvider.provideApi2ErrorFunctions(pairingModule, DoubleCheck.lazy(applicationControllerProvider)));
    }

    @Override
    public ScheduleChangeComponent plus(TimePickerModule pairingModuleParam) {
      Preconditions.checkNotNull(pairingModuleParam);
      // A new nested subcomponent per call, holding the given module.
      return new PairingActivitySubcomponent(pairingModuleParam);
    }

    public final class PairingActivitySubcomponent implements ScheduleChangeComponent {
      public final TimePickerModule module;

      private PairingActivitySubcomponent(TimePickerModule moduleParam) {
        this.module = moduleParam;
      }

      @Override
      public void inject(ScheduleChangeSheet pairingSheet) {
        // The bottom sheet is filled through BaseBottomSheetInjector. As with fragments, its base
        // step sets only the provider factory, the intent extractor and the app context.
        BaseBottomSheetInjector.injectViewModelProviderFactory(pairingSheet, PairingViewModelProviderFactoryProvider.provideViewModelProviderFactory(module, intentExtractorProvider.get(), PairingContextSupplierProvider.provideContextSupplier(pairingModule)));
        // A second get() on the scoped extractor, returning the same instance given to the
        // provider factory above.
        BaseBottomSheetInjector.injectIntentExtractor(pairingSheet, intentExtractorProvider.get());
        BaseBottomSheetInjector.injectAppContext(pairingSheet, ContextFactory.provideContext(applicationModule));
        // The sheet's own fields are set through ViewModelActivity_MembersInjector: the logger,
        // the dialog functions and the view model.
        ViewModelActivity_MembersInjector.injectLogErrorFunctions(pairingSheet, logErrorFunctionsProvider.get());
        ViewModelActivity_MembersInjector.injectDialogErrorFunctions(pairingSheet, PairingDialogErrorFunctionsProvider.provideDialogErrorFunctions(pairingModule));
        // The view model comes from the nested module's provider method.
        ViewModelActivity_MembersInjector.injectViewModel(pairingSheet, PairingBottomSheetTimePickerViewModelProvider.providePairingBottomSheetTimePickerViewModel(module));
      }
    }
  }

  /**
   * The builder keeps the modules until build(). Only the application and pref modules have no
   * default.
   */
  public static final class AppComponentBuilder {
    /**
     * Set only through applicationModule(). build() throws while it is null.
     */
    public AppModule applicationModuleBuilder;

    /**
     * Set only through prefModule(). build() throws while it is null.
     */
    public PrefModule prefModuleBuilder;

    /**
     * Optional. build() replaces a null with a new NetworkModule and keeps that module here.
     */
    public NetworkModule networkModuleBuilder;

    /**
     * Optional. build() replaces a null with a new VersionMigrationModule, which the migrator
     * factory then receives.
     */
    public VersionMigrationModule basementModuleBuilder;

    /**
     * Private, so builder() is the only way to obtain a builder.
     */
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

    /**
     * Sets the module that the version migrator's factory is given.
     */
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
      // Both checks run before any default is created. Example:
      // builder().applicationModule(a).build() passes the first check and throws at the second,
      // because prefModuleBuilder is still null, and no default module is created.
      Preconditions.checkBuilderRequirement(applicationModuleBuilder, AppModule.class);
      Preconditions.checkBuilderRequirement(prefModuleBuilder, PrefModule.class);
      if (networkModuleBuilder == null) {
        this.networkModuleBuilder = new NetworkModule();
      }
      if (basementModuleBuilder == null) {
        this.basementModuleBuilder = new VersionMigrationModule();
      }
      // All four fields are non-null here, so the constructor never receives a null module. The
      // OwnerComponent return type hides the public provider fields from callers.
      return new DaggerAppComponent(applicationModuleBuilder, prefModuleBuilder, networkModuleBuilder, basementModuleBuilder);
    }

    /**
     * Replaces any earlier network module. A later call affects only components built after it.
     */
    public AppComponentBuilder networkModule(NetworkModule networkModule) {
      this.networkModuleBuilder = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Replaces any earlier pref module. The stores and prefs of a component are built from
     * whichever module was set at its build().
     */
    public AppComponentBuilder prefModule(PrefModule prefModule) {
      this.prefModuleBuilder = Preconditions.checkNotNull(prefModule);
      return this;
    }
  }
}
