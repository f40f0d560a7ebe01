/*
 * Gets auth tokens for the root account type through the Android AccountManager, wrapping its
 * callback API in RxJava Singles that subscribe on the IO scheduler. peekToken and issueToken
 * first check that an authenticator for that type is registered. They then take the first existing
 * account or ask AccountManager to add one, and finally request a token for it. When
 * AccountManager answers with an intent instead of a result, the Single fails with
 * NeedActivityException carrying that intent so a caller can start it. Peeks send tokenAware false
 * and run one at a time, while issues send true.
 */
package kr.mellevo.common.feature.auth.authenticator

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.devtools.App
import app.auth.account.AccountType
import app.auth.account.AuthTokenType
import app.rx.operators.irrelevant
import app.rx.operators.subscribeOnIo
import io.reactivex.rxkotlin.Singles
import io.reactivex.Single
import java.util.concurrent.Semaphore
import kr.mellevo.lib.common.Optional

object RemoteAuthenticator {
    /**
     * Holds the intent the user must go through before retrying: account setup, token approval, or
     * the store page when the root app is missing.
     */
    class NeedActivityException(val activityIntent: Intent) : IllegalStateException()

    // peekToken 요청이 동시에 진행되지 않도록 막는 락
    private val peekTokenLocker = Semaphore(1, true)

    /**
     * Never fails: any error, including a missing root app, becomes an empty Optional. The
     * semaphore keeps peeks one at a time; the permit is released once the peek succeeds, fails
     * or is disposed.
     */
    fun peekToken(tokenType: AuthTokenType): Single<Optional<String>> {
        return ensureRootInstall()
            .flatMap {
                // acquire() blocks the thread that subscribes here until the previous peek has
                // released its permit.
                Single.using<Optional<String>, Unit>(
                    { peekTokenLocker.acquire() },
                    { checkAccount(tokenType).flatMap { peekTokenImpl(it, tokenType) } },
                    { peekTokenLocker.release() }
                )
            }
            .onErrorReturnItem(Optional.none())
    }

    /**
     * Unlike peekToken, errors reach the caller. The account lookup always uses the ROOT token
     * type, whatever type is then requested.
     */
    fun issueToken(tokenType: AuthTokenType): Single<String> {
        return ensureRootInstall()
            .flatMap { checkAccount(AuthTokenType.ROOT) }
            .flatMap { issueTokenImpl(it, tokenType) }
    }

    fun invalidateToken(token: String?) {
        // A null token returns at once without touching AccountManager.
        token ?: return
        // Only invalidations take this monitor; token requests do not.
        synchronized(this) {
            AccountManager.get(App.context).invalidateAuthToken(
                AccountType.ROOT.value,
                token
            )
        }
    }

    // 루트 앱이 설치되어 있지 않으면 스토어로 이동하는 Intent와 함께 실패한다.
    private fun ensureRootInstall() = Singles.irrelevant {
        if (!isRootInstalled()) throw NeedActivityException(intentToPlayStoreRoot())
    }

    fun isRootInstalled(): Boolean {
        val manager = AccountManager.get(App.context)
        // Checks registered authenticator types, not accounts, so this is true even before any
        // account exists.
        return manager.authenticatorTypes.asSequence().any { it.type == AccountType.ROOT.value }
    }

    fun intentToPlayStoreRoot(): Intent =
        Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("http://play.google.com/store/apps/details?id=com.example.rootapp"))
            .setPackage("com.android.vending")

    /**
     * Returns the same bundle so it can be built inline as the options argument of getAuthToken.
     */
    fun Bundle.addTokenAware(tokenAware: Boolean): Bundle {
        putBoolean("tokenAware", tokenAware)
        return this
    }

    /**
     * Both keys are force-unwrapped, so a result missing either throws NullPointerException, which
     * the callers' catch blocks forward as onError.
     */
    val Bundle.account: Account
        get() = Account(
            getString(AccountManager.KEY_ACCOUNT_NAME)!!,
            getString(AccountManager.KEY_ACCOUNT_TYPE)!!
        )

    /**
     * The safe cast yields null for a missing or non-Intent value instead of throwing.
     */
    val Bundle.intent: Intent?
        get() = get(AccountManager.KEY_INTENT) as? Intent

    val Bundle.token: String?
        get() = getString(AccountManager.KEY_AUTHTOKEN)

    private fun checkAccount(tokenType: AuthTokenType): Single<Account> =
        Single.create<Account> { emitter ->
            val manager = AccountManager.get(App.context)
            // Only the first account of the type is used, in the order AccountManager returns.
            val account = manager.getAccountsByType(AccountType.ROOT.value).firstOrNull()
            if (account != null) {
                emitter.onSuccess(account)
                return@create
            }
            // With no activity passed, setup UI comes back as KEY_INTENT instead of being
            // launched. With no handler, the callback runs on the main thread.
            manager.addAccount(
                AccountType.ROOT.value,
                tokenType.value,
                null,
                null,
                null,
                AccountManagerCallback { future ->
                    try {
                        // Throws on cancellation or on authenticator or IO failure; the catch
                        // turns these into errors.
                        val result = future.result
                        val intent = result.intent
                        if (intent != null) {
                            emitter.onError(NeedActivityException(intent))
                        } else {
                            emitter.onSuccess(result.account)
                        }
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                },
                null
            )
        }.subscribeOnIo()

    private fun issueTokenImpl(account: Account, tokenType: AuthTokenType): Single<String> =
        Single.create<String> { emitter ->
            AccountManager.get(App.context).getAuthToken(
                account,
                tokenType.value,
                Bundle().addTokenAware(true),
                false,
                AccountManagerCallback { future ->
                    try {
                        val result = future.result
                        val intent = result.intent
                        val token = result.token
                        // The intent is checked first, so a result carrying both an intent and a
                        // token still fails. A result with neither fails with "empty token".
                        when {
                            intent != null -> emitter.onError(NeedActivityException(intent))
                            token != null -> emitter.onSuccess(token)
                            else -> emitter.onError(IllegalStateException("empty token"))
                        }
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                },
                null
            )
        }.subscribeOnIo()

    /**
     * Any KEY_INTENT in the result is ignored. A result without a token, even one carrying only an
     * intent, becomes an empty Optional.
     */
    private fun peekTokenImpl(account: Account, tokenType: AuthTokenType): Single<Optional<String>> =
        Single.create<Optional<String>> { emitter ->
            AccountManager.get(App.context).getAuthToken(
                account,
                tokenType.value,
                Bundle().addTokenAware(false),
                false,
                AccountManagerCallback { future ->
                    try {
                        // Failures here become errors, which peekToken then turns into an empty
                        // Optional.
                        val token = future.result.token
                        emitter.onSuccess(token?.let { Optional(it) } ?: Optional.none())
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                },
                null
            )
        }.subscribeOnIo()
}
