/*
 * Wraps AccountManager.addAccount as a Single that emits the added Account. Subscribing asks for
 * an account of the root type with the given token type and a token-aware option from
 * RemoteAuthenticator. The callback then fails with a NeedActivityException when the result bundle
 * holds an intent, or otherwise emits the bundle's account.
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

class AddAccountSingle(
    private val tokenType: AuthTokenType
) : SingleOnSubscribe<Account> {

    override fun subscribe(emitter: SingleEmitter<Account>) {
        try {
            // 계정 추가 시작.
            val accountManager = AccountManager.get(App.context)

            // TokenAware 값을 true 값으로 전달.
            val options = with(RemoteAuthenticator) { Bundle().addTokenAware(true) }
            // A null activity makes AccountManager return any needed intent in the bundle instead
            // of launching it, and a null handler runs the callback on the main thread.
            accountManager.addAccount(
                AccountType.ROOT.value,
                tokenType.value,
                null,
                options,
                null,
                AddAccountCallback(emitter),
                null
            )
        } catch (exception: Exception) {
            emitter.onErrorSafe(exception)
        }
    }

    class AddAccountCallback(
        private val emitter: SingleEmitter<Account>
    ) : AccountManagerCallback<Bundle> {

        override fun run(accountManagerFuture: AccountManagerFuture<Bundle>) {
            try {
                // Reading result throws if the request failed or was cancelled, and the catch
                // below forwards that to the subscriber.
                val bundle = accountManagerFuture.result

                // 계정을 성공적으로 등록하기 위해 Authenticator 와의 통신이 필요한 경우.
                val intent = with(RemoteAuthenticator) { bundle.intent }
                if (intent != null) {
                    throw RemoteAuthenticator.NeedActivityException(intent)
                }

                // 완료 반환 후, 계정 정보를 전달.
                val account = with(RemoteAuthenticator) { bundle.account }
                emitter.onSuccessSafe(account)
            } catch (exception: Exception) {
                emitter.onErrorSafe(exception)
            }
        }
    }
}
