/*
 * Holds the main screen's state: the shown tab, the unread chat count for the badge, and a
 * background re-issue of push and chat tokens. onInject fills every lateinit field through
 * ErrorHandlingModule. Reading one earlier throws UninitializedPropertyAccessException.
 */
package kr.mellevo.pairing.owner.feature.main

import app.bundle.ContextSupplier
import app.chat.connection.ChatConnectionManager
import app.chat.connection.PushTokenController
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.di.OwnerComponent
import app.error.handling.ErrorHandler
import app.lifecycle.autodispose.untilProcess
import app.pref.di.Prefs
import app.relay.StateRelay
import app.rx.subscribe.subscribeBy
import io.reactivex.Flowable
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

class MainViewModel : BaseViewModel() {

    lateinit var prefs: dagger.Lazy<Prefs>
    lateinit var logErrorFunctions: DebugErrorHandler
    lateinit var dialogErrorFunctions: ToastErrorHandler
    lateinit var api2ErrorFunctions: ErrorHandler
    lateinit var pushController: PushTokenController
    lateinit var sendBirdController: ChatConnectionManager

    /**
     * The tab shown; the requests tab first.
     */
    val currentPage: StateRelay<MainPage> = StateRelay.create(MainPage.REQUEST)

    /**
     * The unread chat message count kept in the account preferences, for the tab badge.
     */
    val unreadMessageCount: Flowable<Long>
        get() = prefs.get().account.unreadMessageCount.flowable()

    /**
     * Registers the push token again in the background; the controller skips it when it was done
     * recently. Issues the chat token too (a stored one that has not expired is kept), as sign-in does;
     * errors are only logged.
     */
    fun issueTokenSilently() {
        // The push registration runs on its own here, with no subscription. Only the chat token's
        // errors go to logErrorFunctions.
        pushController.registerPushToken()
        sendBirdController.issueTokenSilently()
            .untilProcess()
            .subscribeBy(onError = logErrorFunctions.onError)
    }

    /**
     * This must run before any other member is used, since it sets all the lateinit fields.
     */
    override fun onInject(appComponent: OwnerComponent, contextSupplier: ContextSupplier) {
        appComponent.plus(ErrorHandlingModule(contextSupplier)).inject(this)
    }
}
