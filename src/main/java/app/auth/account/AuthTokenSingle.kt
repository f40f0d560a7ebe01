/*
 * Wraps AccountManager.getAuthToken as a Single that emits the token string for the given account
 * and token type. Subscribing starts the request. The callback then either fails with a
 * NeedActivityException holding the bundle's intent, when the authenticator needs the user, or
 * emits the token.
 */
package app.auth.account

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Bundle
import app.devtools.App
import app.rx.operators.onErrorSafe
import app.rx.operators.onSuccessSafe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kr.mellevo.common.feature.auth.authenticator.RemoteAuthenticator

class AuthTokenSingle(
    private val account: Account,
    private val tokenType: AuthTokenType
) : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        try {
            val accountManager = AccountManager.get(App.context)
            // With notifyAuthFailure false, a required intent comes back in the bundle instead of
            // as a notification, and the null handler runs the callback on the main thread.
            accountManager
                .getAuthToken(account, tokenType.value, null, false, AuthTokenCallback(emitter), null)
        } catch (exception: Exception) {
            emitter.onErrorSafe(exception)
        }
    }

    class AuthTokenCallback(
        private val emitter: SingleEmitter<String>
    ) : AccountManagerCallback<Bundle> {

        override fun run(future: AccountManagerFuture<Bundle>) {
            try {
                val bundle = future.result

                // 토큰을 반환하기 위해 Authenticator 와의 통신이 필요한 경우.
                val intent = with(RemoteAuthenticator) { bundle.intent }
                if (intent != null) {
                    throw RemoteAuthenticator.NeedActivityException(intent)
                }

                // 토큰을 성공적으로 반환.
                val token = with(RemoteAuthenticator) { bundle.token }!!
                emitter.onSuccessSafe(token)
            } catch (exception: Exception) {
                emitter.onErrorSafe(exception)
            }
        }
    }
}
