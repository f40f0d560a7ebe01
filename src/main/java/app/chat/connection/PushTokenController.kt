/*
 * Registers and removes this device's Firebase Cloud Messaging token with the owner device API.
 * registerPushToken checks for an auth token, reads the FCM token and then calls add. It skips
 * repeat calls by checking registerRequestTime. The add and remove calls retry on network errors
 * and turn any error left over into Irrelevant.
 */
package app.chat.connection

import android.content.Context
import app.chat.ui.DebugErrorHandler
import app.errors.ErrorHandler
import app.errors.Irrelevant
import app.errors.plus
import app.timeformat.currentMillis
import app.network.owner.OwnerDeviceApi
import app.network.retry.whenRetryNetwork
import app.pref.AccountPref
import app.lifecycle.autodispose.untilProcess
import app.rx.operators.mapIrrelevant
import app.rx.operators.onErrorSafe
import app.rx.operators.onSuccessSafe
import app.rx.operators.subscribeOnIo
import app.rx.subscribe.subscribeBy
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import kr.mellevo.protocol.pairing.AddDeviceTokenParams
import kr.mellevo.protocol.pairing.Device
import kr.mellevo.protocol.pairing.RemoveDeviceTokenParams
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class PushTokenController(
    appContext: Context,
    private val accountPref: dagger.Lazy<AccountPref>,
    private val logErrorFunctions: DebugErrorHandler,
    val api2ErrorFunctions: ErrorHandler,
    private val pairingUserService: dagger.Lazy<OwnerDeviceApi>,
) {

    /**
     * Set only from onSuccess, so a run that completes empty or fails does not start the throttle
     * window.
     */
    private var registerRequestTime = AtomicLong(0L)

    fun registerPushToken() {
        val now = Long.currentMillis()
        // Skip when a token was registered within the last interval
        if (now - registerRequestTime.get() < REGISTER_INTERVAL_MS) return
        // Example: a success at 1,000 ms stores 1,000; a call at 5,000 ms gives 4,000 < 10,000 and
        // returns, while a call at 12,000 ms goes ahead. With no auth token the Maybe completes
        // empty and onComplete does nothing.
        accountPref.get()
            .getOrPeekAuthToken(true)
            .filter { option -> option.isDefined }
            .map { it.getOrThrow() }
            .flatMapSingleElement { getFcmToken() }
            .flatMapSingleElement { item -> addOwnerSendBirdPushToken(item).map { item } }
            .subscribeOnIo()
            .untilProcess()
            .subscribeBy(
                onError = (api2ErrorFunctions + logErrorFunctions).onError,
                onComplete = {},
                onSuccess = { registerRequestTime.set(now) },
            )
    }

    /**
     * Bridges the Firebase token Task into a Single, emitting the token on success and the Task's
     * exception on failure.
     */
    fun getFcmToken(): Single<String> {
        return Single.create<String> { emitter ->
            Firebase.messaging.token
                .addOnSuccessListener { emitter.onSuccessSafe(it) }
                .addOnFailureListener { emitter.onErrorSafe(it) }
                // A cancelled token request is reported as an interruption
                .addOnCanceledListener { emitter.onErrorSafe(InterruptedException()) }
        }.subscribeOnIo()
    }

    /**
     * Errors left after whenRetryNetwork become Irrelevant, so a rejected add still reaches
     * onSuccess in registerPushToken and sets registerRequestTime.
     */
    fun addOwnerSendBirdPushToken(fcmToken: String): Single<Irrelevant> {
        return pairingUserService.get()
            .addOwnerDeviceToken(
                AddDeviceTokenParams(
                    type = Device.Type.ANDROID,
                    token = fcmToken,
                ),
            ).retryWhen(Flowables.whenRetryNetwork())
            .mapIrrelevant()
            .onErrorReturnItem(Irrelevant)
            .subscribeOnIo()
    }

    /**
     * Swallowing the final error lets sign-out go on to clear cookies, session and prefs even when
     * the server removal fails.
     */
    fun removeOwnerSendBirdPushToken(fcmToken: String): Single<Irrelevant> {
        return pairingUserService.get()
            .removeOwnerDeviceToken(
                RemoveDeviceTokenParams(
                    type = Device.Type.ANDROID,
                    token = fcmToken,
                ),
            ).retryWhen(Flowables.whenRetryNetwork())
            .mapIrrelevant()
            .onErrorReturnItem(Irrelevant)
            .subscribeOnIo()
    }

    companion object {
        /**
         * Ten seconds, 10,000 ms, is the minimum gap between successful registrations.
         */
        private val REGISTER_INTERVAL_MS = TimeUnit.SECONDS.toMillis(10)
    }
}
