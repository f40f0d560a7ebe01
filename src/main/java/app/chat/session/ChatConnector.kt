/*
 * Adapts the SendBird chat SDK and its sync manager to RxJava Singles for three operations:
 * connecting with a user ID and token, disconnecting, and preparing the sync manager for a user.
 * Each public method builds a Single from a SingleOnSubscribe whose subscribe call starts the SDK
 * operation and hands over a listener that holds the emitter. That listener later ends the Single
 * with a value or the SDK's exception. Exceptions thrown while starting an operation are sent to
 * the emitter as well, and every Single is passed through subscribeOnIo.
 */
package app.chat.session

import app.devtools.App
import app.errors.Irrelevant
import app.rx.operators.irrelevant
import app.rx.operators.onErrorSafe
import app.rx.operators.onSuccessSafe
import app.rx.operators.subscribeOnIo
import com.sendbird.android.SendBirdException
import com.sendbird.android.User
import com.sendbird.android.SendBird
import com.sendbird.syncmanager.SendBirdSyncManager
import io.reactivex.rxkotlin.Singles
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * 채팅 라이브러리와의 연결을 담당하는 클래스
 */
object ChatConnector {

    /**
     * 채팅 연결을 시도한다.
     *
     * @see [SendBird.connect]
     */
    fun connect(
        userId: String,
        token: String
    ): Single<User> {
        // Single.create defers the call until subscription, so each subscriber triggers its own
        // SendBird.connect.
        return Single.create(ConnectSingle(userId, token))
            .subscribeOnIo()
    }

    /**
     * 채팅 연결을 중단한다.
     *
     * @see [SendBird.disconnect]
     */
    fun disconnect(): Single<Irrelevant> {
        return Single.create(DisconnectSingle)
            .subscribeOnIo()
    }

    /**
     * 채팅 연동을 위한 설정을 진행한다.
     *
     * @param userId
     * 채팅에 참여할 사용자 아이디 (null 인 경우, [CacheClearer] 동작)
     */
    fun setup(userId: String?): Single<Irrelevant> {
        return when (userId) {
            // A null user ID clears the sync manager cache instead of running setup.
            null -> Singles.irrelevant(CacheClearer).subscribeOnIo()
            else -> Single.create(SetupSingle(userId))
                .subscribeOnIo()
        }
    }

    private class ConnectSingle(
        private val userId: String,
        private val token: String
    ) : SingleOnSubscribe<User> {

        override fun subscribe(emitter: SingleEmitter<User>) {
            try {
                SendBird.connect(userId, token, ConnectListener(emitter))
            } catch (e: Exception) {
                emitter.onErrorSafe(e)
            }
        }

        private class ConnectListener(
            private val emitter: SingleEmitter<User>
        ) : SendBird.ConnectHandler {

            override fun onConnected(user: User?, e: SendBirdException?) {
                when (e) {
                    // A null exception means success, and the user is then required to be
                    // non-null.
                    null -> emitter.onSuccessSafe(user!!)
                    else -> emitter.onErrorSafe(e)
                }
            }
        }
    }

    private object DisconnectSingle : SingleOnSubscribe<Irrelevant> {

        override fun subscribe(emitter: SingleEmitter<Irrelevant>) {
            try {
                SendBird.disconnect(DisconnectListener(emitter))
            } catch (e: Exception) {
                emitter.onErrorSafe(e)
            }
        }

        private class DisconnectListener(
            private val emitter: SingleEmitter<Irrelevant>
        ) : SendBird.DisconnectHandler {

            /**
             * The disconnect handler only signals completion, so this Single fails only if the
             * disconnect call itself throws.
             */
            override fun onDisconnected() {
                emitter.onSuccessSafe(Irrelevant)
            }
        }
    }

    /**
     * 채팅 라이브러리 사용을 위한 준비에 대한 Single 구현
     */
    private class SetupSingle(
        private val userId: String
    ) : SingleOnSubscribe<Irrelevant> {

        override fun subscribe(emitter: SingleEmitter<Irrelevant>) {
            try {
                // Setup uses the application context and finishes through the callback, which maps
                // a null exception to success.
                SendBirdSyncManager.setup(App.context, userId, SetupCallback(emitter))
            } catch (e: Exception) {
                emitter.onErrorSafe(e)
            }
        }

        private class SetupCallback(
            private val emitter: SingleEmitter<Irrelevant>
        ) : com.sendbird.syncmanager.handler.CompletionHandler {

            override fun onCompleted(e: SendBirdException?) {
                when (e) {
                    null -> emitter.onSuccessSafe(Irrelevant)
                    else -> emitter.onErrorSafe(e)
                }
            }
        }
    }

    private object CacheClearer : () -> Unit {

        /**
         * Exceptions are swallowed, so clearing the cache never fails the Single built in setup.
         */
        override fun invoke() {
            try {
                SendBirdSyncManager.getInstance().clearCache()
            } catch (ignorable: Exception) {
                // 모든 예외를 무시한다.
            }
        }
    }
}
