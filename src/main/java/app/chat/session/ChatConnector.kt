package app.chat.session

import app.devtools.App
import app.errors.Irrelevant
import app.rx.operators.irrelevant
import app.rx.operators.onErrorSafe
import app.rx.operators.onSuccessSafe
import app.rx.operators.subscribeOnIo
import com.sendbird.android.SendBirdException
import g.k.a.j4
import g.k.a.l3
import app.pendingmessage.g1
import i.a.d1.d_2
import i.a.k0
import i.a.m0
import i.a.o0

/**
 * 채팅 라이브러리와의 연결을 담당하는 클래스
 */
object ChatConnector {

    /**
     * 채팅 연결을 시도한다.
     *
     * @see [l3.connect]
     */
    fun connect(
        userId: String,
        token: String
    ): k0<j4> {
        return k0.create(ConnectSingle(userId, token))
            .subscribeOnIo()
    }

    /**
     * 채팅 연결을 중단한다.
     *
     * @see [l3.disconnect]
     */
    fun disconnect(): k0<Irrelevant> {
        return k0.create(DisconnectSingle)
            .subscribeOnIo()
    }

    /**
     * 채팅 연동을 위한 설정을 진행한다.
     *
     * @param userId
     * 채팅에 참여할 사용자 아이디 (null 인 경우, [CacheClearer] 동작)
     */
    fun setup(userId: String?): k0<Irrelevant> {
        // A null userId clears the cache instead of running setup.
        return when (userId) {
            null -> d_2.irrelevant(CacheClearer).subscribeOnIo()
            else -> k0.create(SetupSingle(userId))
                .subscribeOnIo()
        }
    }

    private class ConnectSingle(
        private val userId: String,
        private val token: String
    ) : o0<j4> {

        override fun subscribe(emitter: m0<j4>) {
            try {
                // Errors thrown synchronously by connect go to the emitter; later failures arrive
                // through onConnected.
                l3.connect(userId, token, ConnectListener(emitter))
            } catch (e: Exception) {
                emitter.onErrorSafe(e)
            }
        }

        private class ConnectListener(
            private val emitter: m0<j4>
        ) : l3.s0 {

            override fun onConnected(user: j4?, e: SendBirdException?) {
                when (e) {
                    // A null exception counts as success, and user is then asserted non-null.
                    null -> emitter.onSuccessSafe(user!!)
                    else -> emitter.onErrorSafe(e)
                }
            }
        }
    }

    private object DisconnectSingle : o0<Irrelevant> {

        override fun subscribe(emitter: m0<Irrelevant>) {
            try {
                // The listener has no error path, so success is signalled only through
                // onDisconnected.
                l3.disconnect(DisconnectListener(emitter))
            } catch (e: Exception) {
                emitter.onErrorSafe(e)
            }
        }

        private class DisconnectListener(
            private val emitter: m0<Irrelevant>
        ) : l3.z0 {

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
    ) : o0<Irrelevant> {

        override fun subscribe(emitter: m0<Irrelevant>) {
            try {
                // Setup uses the application context; its outcome arrives only through
                // SetupCallback.
                g1.setup(App.context, userId, SetupCallback(emitter))
            } catch (e: Exception) {
                emitter.onErrorSafe(e)
            }
        }

        private class SetupCallback(
            private val emitter: m0<Irrelevant>
        ) : g.k.b.k1.b {

            override fun onCompleted(e: SendBirdException?) {
                when (e) {
                    // A null exception means setup succeeded.
                    null -> emitter.onSuccessSafe(Irrelevant)
                    else -> emitter.onErrorSafe(e)
                }
            }
        }
    }

    private object CacheClearer : () -> Unit {

        override fun invoke() {
            try {
                // Exceptions from clearing the cache never leave invoke.
                g1.getInstance().clearCache()
            } catch (ignorable: Exception) {
                // 모든 예외를 무시한다.
            }
        }
    }
}
