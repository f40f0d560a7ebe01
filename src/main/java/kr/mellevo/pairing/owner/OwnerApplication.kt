/*
 * Sets up the app process. It turns the debug flags off, initializes Firebase, then builds the
 * Dagger component, which injects this class's fields. After that it installs the RxJava and
 * AutoDispose error handlers, runs the version migration and the activity and notification channel
 * setup, and starts Rx pipelines that set the analytics user id, store the advertising id, load
 * the auth token and set up the chat user. The injected fields can only be used once the component
 * is built, so every later step depends on that order.
 */
package kr.mellevo.pairing.owner

import com.akaita.java.rxjava2debug.RxJava2Debug
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.uber.autodispose.AutoDisposePlugins
import dagger.Lazy
import com.sendbird.android.SendBird
import com.sendbird.syncmanager.SendBirdSyncManager
import io.reactivex.Flowable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.chat.ui.BuildFlags
import app.chat.ui.DebugErrorHandler
import app.devtools.App
import app.core.DebugFlags
import app.errors.Irrelevant
import app.errors.ErrorHandler
import app.errors.plus
import app.rx.operators.catchErrorFunctions
import app.rx.operators.irrelevant
import app.rx.operators.onCatchResumeNext
import app.lifecycle.autodispose.untilProcess
import app.rx.subscribe.subscribeBy
import app.rx.operators.subscribeOnIo
import app.rx.operators.throttleLatestMillis
import app.rx.operators.whenEnd
import app.version.di.VersionMigrationModule
import app.migration.runner.Migrator
import app.chat.connection.ActivityTracker
import app.chat.connection.NotificationChannelCleaner
import app.di.OwnerComponent
import kr.mellevo.pairing.owner.di.DaggerAppComponent
import app.core.di.AppModule
import app.network.NetworkModule
import app.owner.account.AdvertisingIdFetcher
import app.owner.account.AdvertisingIdSaver
import app.owner.account.AnalyticsUserIdSetter
import app.owner.account.MainThreadSchedulerMapper
import app.owner.account.OutsideScopeErrorHandler
import app.owner.account.OwnerUserIdMapper
import app.owner.account.PlayServicesErrorFilter
import app.owner.account.UnhandledErrorLogger
import app.owner.account.UserIdSetupMapper
import app.pref.AccountPref
import app.pref.DevicePref
import app.pref.di.PrefModule

class OwnerApplication : App() {
    companion object {
        val context: OwnerApplication
            get() {
                // The cast throws if App.context holds some other Application type.
                return App.context as OwnerApplication
            }
    }

    @Inject lateinit var logErrorFunctions: DebugErrorHandler

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appComponent: OwnerComponent
    @Inject lateinit var activityController: ActivityTracker
    @Inject lateinit var notificationChannelController: NotificationChannelCleaner
    @Inject lateinit var versionMigrator: Migrator
    /**
     * Lazy, so the prefs are created on the first get() and not at injection.
     */
    @Inject lateinit var accountPref: Lazy<AccountPref>
    @Inject lateinit var devicePref: Lazy<DevicePref>

    override fun onCreate() {

        // Set before super.onCreate(), so any code in App.onCreate that reads these flags already
        // sees false.
        DebugFlags.DEBUG = false

        BuildFlags.apply {
            DEBUG = false
            QUALIFY = false
        }

        super.onCreate()
        FirebaseApp.initializeApp(this)

        // Every @Inject field above stays unset until inject runs here.
        appComponent = DaggerAppComponent.builder()
            .applicationModule(AppModule(this))
            .prefModule(PrefModule(this))
            .networkModule(NetworkModule())
            .basementModule(VersionMigrationModule())
            .build()
            .apply {
                inject(this@OwnerApplication)
            }


        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)


        // Waits 5 seconds on the io scheduler, then maps through OwnerUserIdMapper. Errors go
        // through logErrorFunctions. repeatWhen subscribes again each time the chain completes,
        // which restarts it from the delay. onBackpressureLatest keeps only the newest value if
        // AnalyticsUserIdSetter falls behind.
        Flowable.just(Irrelevant)
            .delaySubscription(5, TimeUnit.SECONDS, Schedulers.io())
            .flatMap(OwnerUserIdMapper(this))
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .onBackpressureLatest()
            .untilProcess()
            .subscribeBy(onError = logErrorFunctions.onError, onNext = AnalyticsUserIdSetter)

        // RxJava Error Setting
        AutoDisposePlugins.setFillInOutsideScopeExceptionStacktraces(false)
        // Gets errors from AutoDispose streams that are disposed or subscribed outside their
        // scope.
        AutoDisposePlugins.setOutsideScopeHandler(OutsideScopeErrorHandler(this))
        // Gets RxJava errors that no subscriber handled.
        RxJavaPlugins.setErrorHandler(UnhandledErrorLogger(this))


        RxJava2Debug.enableRxJava2AssemblyTracking()
        // This only takes effect if AndroidSchedulers has not already created its main-thread
        // scheduler.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(MainThreadSchedulerMapper)


        versionMigrator.run { runLightSync() }


        // Activity Controller
        activityController.init()

        notificationChannelController.setup()

        // Runs once after a 5-second delay: it fetches the advertising id, then saves it. On
        // error, PlayServicesErrorFilter's predicate is combined with logErrorFunctions.
        Singles.irrelevant()
            .delaySubscription(5, TimeUnit.SECONDS, Schedulers.io())
            .flatMap(AdvertisingIdFetcher(this))
            .flatMap(AdvertisingIdSaver(this))
            .subscribeOnIo()
            .untilProcess()
            .subscribeBy(onError = ErrorHandler.fromPredicate(PlayServicesErrorFilter(this)).plus(logErrorFunctions).onError)

        // Only errors are handled. The token value itself is not used here.
        accountPref.get().getOrPeekAuthToken(true)
            .subscribeOnIo()
            .untilProcess()
            .subscribeBy(onError = logErrorFunctions.onError)

        // SendBird is initialized before the chat-user pipeline below subscribes.
        SendBird.init("YOUR_APP_ID", applicationContext)
        SendBirdSyncManager.setLoggerLevel(1)

        // With throttleLatestMillis(200), a burst of id changes inside 200 ms passes on only the
        // latest one. concatMapSingle runs UserIdSetupMapper for one id at a time, in order.
        accountPref.get().getChatUserId()
            .throttleLatestMillis(200)
            .concatMapSingle(UserIdSetupMapper)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .onBackpressureLatest()
            .untilProcess()
            .subscribeBy(onError = logErrorFunctions.onError)

    }
}
