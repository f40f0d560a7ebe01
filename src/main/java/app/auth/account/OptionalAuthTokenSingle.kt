/*
 * Like the plain token Single, this wraps AccountManager.getAuthToken for an account and token
 * type, but it emits the token inside Optional instead of requiring one. The callback never
 * inspects an intent, so a missing token is passed on as it is rather than failing. Errors from
 * starting the request or reading the result still reach the subscriber.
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
import kr.mellevo.lib.common.Optional

class OptionalAuthTokenSingle(
    private val account: Account,
    private val tokenType: AuthTokenType
) : SingleOnSubscribe<Optional<String>> {

    override fun subscribe(emitter: SingleEmitter<Optional<String>>) {
        try {
            val accountManager = AccountManager.get(App.context)
            // With notifyAuthFailure false, the account manager does not post a notification when
            // the user must act.
            accountManager
                .getAuthToken(account, tokenType.value, null, false, OptionalAuthTokenCallback(emitter), null)
        } catch (exception: Exception) {
            emitter.onErrorSafe(exception)
        }
    }

    class OptionalAuthTokenCallback(
        private val emitter: SingleEmitter<Optional<String>>
    ) : AccountManagerCallback<Bundle> {

        override fun run(future: AccountManagerFuture<Bundle>) {
            try {
                val bundle = future.result

                // Intent 확인 없이 토큰 유무를 Optional 로 전달한다.
                Optional(with(RemoteAuthenticator) { bundle.token }).let {
                    emitter.onSuccessSafe(it)
                }
            } catch (exception: Exception) {
                emitter.onErrorSafe(exception)
            }
        }
    }
}
