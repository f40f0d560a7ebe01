/*
 * Fills the injectable fields of a MainViewModel from eight providers. The intent extractor and
 * application context go to superclass fields through the view-model BaseActivityInjector. The
 * rest are set on MainViewModel's own fields by the static setters below. Only the preferences are
 * passed as a Lazy and resolved on first use; the error handlers, push token controller and chat
 * connection manager are all resolved during injection.
 */
package di.feature.main;

import kr.mellevo.pairing.owner.feature.main.MainViewModel;

import android.content.Context;

import app.chat.connection.PushTokenController;
import app.chat.connection.ChatConnectionManager;

/**
 * {@link MainViewModel} 의 멤버를 주입하기 위해 사용됩니다.
 */
public final class MainViewModelInjector implements dagger.MembersInjector<MainViewModel> {

    public final javax.inject.Provider<app.bundle.BundleExtras> intentExtractor;

    public final javax.inject.Provider<Context> appContext;

    /**
     * Stored as a Provider and handed to the view model as a memoizing Lazy in injectMembers.
     */
    public final javax.inject.Provider<app.pref.di.Prefs> prefs;

    public final javax.inject.Provider<app.chat.ui.DebugErrorHandler> logErrorFunctions;

    public final javax.inject.Provider<app.chat.ui.ToastErrorHandler> dialogErrorFunctions;

    public final javax.inject.Provider<app.error.handling.ErrorHandler> api2ErrorFunctions;

    public final javax.inject.Provider<app.chat.connection.PushTokenController> pushController;

    public final javax.inject.Provider<ChatConnectionManager> sendBirdController;

    /**
     * Only stores the providers; no dependency is resolved at construction.
     */
    public MainViewModelInjector(javax.inject.Provider<app.bundle.BundleExtras> intentExtractor, javax.inject.Provider<Context> appContext, javax.inject.Provider<app.pref.di.Prefs> prefs, javax.inject.Provider<app.chat.ui.DebugErrorHandler> logErrorFunctions, javax.inject.Provider<app.chat.ui.ToastErrorHandler> dialogErrorFunctions, javax.inject.Provider<app.error.handling.ErrorHandler> api2ErrorFunctions, javax.inject.Provider<app.chat.connection.PushTokenController> pushController, javax.inject.Provider<ChatConnectionManager> sendBirdController) {
        this.intentExtractor = intentExtractor;

        this.appContext = appContext;

        this.prefs = prefs;

        this.logErrorFunctions = logErrorFunctions;

        this.dialogErrorFunctions = dialogErrorFunctions;

        this.api2ErrorFunctions = api2ErrorFunctions;

        this.pushController = pushController;

        this.sendBirdController = sendBirdController;
    }

    /**
     * Base-class fields come first, then subclass fields. A throwing provider aborts injection and
     * leaves the remaining fields null.
     */
    @Override
    public void injectMembers(MainViewModel instance) {
        app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(instance, intentExtractor.get());
        app.viewmodel.inject.BaseActivityInjector.injectAppContext(instance, appContext.get());
        // DoubleCheck.lazy defers creating Prefs until the view model first calls get(), then
        // returns the same instance on later calls.
        injectPrefs(instance, dagger.internal.DoubleCheck.lazy(prefs));
        injectLogErrorFunctions(instance, logErrorFunctions.get());
        injectDialogErrorFunctions(instance, dialogErrorFunctions.get());
        injectApi2ErrorFunctions(instance, api2ErrorFunctions.get());
        // The push token controller and chat connection manager are resolved eagerly here, so
        // their construction cost is paid at injection time.
        injectPushController(instance, pushController.get());
        injectSendBirdController(instance, sendBirdController.get());
    }

    /**
     * Returns a new injector per call; nothing is shared between injectors.
     */
    public static dagger.MembersInjector<MainViewModel> create(javax.inject.Provider<app.bundle.BundleExtras> intentExtractor, javax.inject.Provider<Context> appContext, javax.inject.Provider<app.pref.di.Prefs> prefs, javax.inject.Provider<app.chat.ui.DebugErrorHandler> logErrorFunctions, javax.inject.Provider<app.chat.ui.ToastErrorHandler> dialogErrorFunctions, javax.inject.Provider<app.error.handling.ErrorHandler> api2ErrorFunctions, javax.inject.Provider<app.chat.connection.PushTokenController> pushController, javax.inject.Provider<ChatConnectionManager> sendBirdController) {
        return new MainViewModelInjector(intentExtractor, appContext, prefs, logErrorFunctions, dialogErrorFunctions, api2ErrorFunctions, pushController, sendBirdController);
    }

    /**
     * Direct assignment without a null check; the target fields must stay accessible from this
     * package.
     */
    public static void injectApi2ErrorFunctions(MainViewModel instance, app.error.handling.ErrorHandler api2ErrorFunctions) {
            instance.api2ErrorFunctions = api2ErrorFunctions;
    }

    public static void injectDialogErrorFunctions(MainViewModel instance, app.chat.ui.ToastErrorHandler dialogErrorFunctions) {
            instance.dialogErrorFunctions = dialogErrorFunctions;
    }

    public static void injectLogErrorFunctions(MainViewModel instance, app.chat.ui.DebugErrorHandler logErrorFunctions) {
            instance.logErrorFunctions = logErrorFunctions;
    }

    /**
     * Receives the Lazy itself, which leaves the view model to decide when Prefs is resolved.
     */
    public static void injectPrefs(MainViewModel instance, dagger.Lazy<app.pref.di.Prefs> prefs) {
            instance.prefs = prefs;
    }

    public static void injectPushController(MainViewModel instance, PushTokenController pushController) {
            instance.pushController = pushController;
    }

    public static void injectSendBirdController(MainViewModel instance, ChatConnectionManager sendBirdController) {
            instance.sendBirdController = sendBirdController;
    }
}
