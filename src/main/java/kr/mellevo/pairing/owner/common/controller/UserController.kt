/*
 * Signs the pairing owner in and fetches owner data through lazily created services. Sign-in runs
 * three steps in order: it issues and caches an auth token, requests the owner preference, and
 * silently issues a chat connection token. It emits Irrelevant once all three succeed. Preference
 * and terms requests retry on network errors, and every chain subscribes on the IO scheduler.
 */
package kr.mellevo.pairing.owner.common.controller

import app.auth.account.AuthTokenType
import app.network.retry.whenRetryNetwork
import app.network.owner.OwnerDeviceApi
import app.network.owner.OwnerTermsApi
import app.rx.operators.mapIrrelevant
import app.rx.operators.subscribeOnIo
import app.rx.operators.throwIf
import app.errors.Irrelevant
import app.chat.connection.ChatConnectionManager
import app.chat.connection.OwnerPreferenceFetcher
import app.pref.AccountPref
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject
import kr.mellevo.common.feature.auth.authenticator.RemoteAuthenticator
import kr.mellevo.protocol.pairing.AgreeTermsParams
import kr.mellevo.protocol.pairing.AgreeTermsResult
import kr.mellevo.protocol.pairing.GetOwnerPreferenceParams
import kr.mellevo.protocol.pairing.GetOwnerPreferenceResult

class UserController @Inject constructor(
    val accountPref: Lazy<AccountPref>,
    private val sendBirdController: Lazy<ChatConnectionManager>,
    private val userService: Lazy<OwnerDeviceApi>,
    private val termsService: Lazy<OwnerTermsApi>,
) {

    fun signIn(): Single<Irrelevant> {
        //1. Authentication-token
        return RemoteAuthenticator.issueToken(AuthTokenType.PAIRING_OWNER)
            .onErrorResumeNext {
                // A NeedActivityException passes through unchanged; any other failure becomes an
                // OAuthException that keeps only the message.
                val requireException = if (it is RemoteAuthenticator.NeedActivityException) {
                    it
                } else {
                    OAuthException(it.message)
                }
                Single.error(requireException)
            }
            .flatMap {
                // The issued token is written to the account cache before any later step runs.
                accountPref.get().authTokenCache.setSingle(it)
            }

            //2. OwnerPreferences
            .flatMap { item ->
                getOwnerPreference(false).map { item }
            }

            //3. Connection-SendBird
            .flatMap { item ->
                sendBirdController.get().issueTokenSilently().map { item }
            }
            .mapIrrelevant()
            .subscribeOnIo()
    }

    /**
     * Sends default agreement parameters and retries on network errors.
     */
    fun updateTermsAgreements(): Single<AgreeTermsResult> = termsService.get().run {
        updateTermsAgreements(AgreeTermsParams())
            .retryWhen(Flowables.whenRetryNetwork())
            .subscribeOnIo()
    }

    private fun requestOwnerPreferenceAndSave(): Single<GetOwnerPreferenceResult> {
        return userService.get().getOwnerPreference(GetOwnerPreferenceParams())
            .retryWhen(Flowables.whenRetryNetwork())
            .flatMap(OwnerPreferenceFetcher(this))
            .subscribeOnIo()
    }

    fun getOwnerPreference(refresh: Boolean): Single<GetOwnerPreferenceResult> {
        // An empty token makes the chain fail with IllegalStateException before any request is
        // made.
        return accountPref.get().getOrPeekAuthToken(true)
            .map { it.isEmpty }
            .throwIf(IllegalStateException()) { it }

            .flatMap {
                // When refresh is false, the preference is always requested from the network. When
                // it is true, a stored preference is used if defined, and the network is asked
                // only if it is empty.
                if (!refresh) {
                    requestOwnerPreferenceAndSave()
                } else {
                    accountPref.get().ownerPreference.get()
                        .flatMap {
                            if (it.isDefined) {
                                Single.just(it.getOrThrow())
                            } else {
                                requestOwnerPreferenceAndSave()
                            }
                        }
                }
            }
            .subscribeOnIo()
    }

    /**
     * Raised by signIn for token failures other than NeedActivityException; the message may be
     * null.
     */
    class OAuthException(message: String? = null) : Exception(message)
}
