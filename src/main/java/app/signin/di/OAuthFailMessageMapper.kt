/*
 * Extracts the text from an OAuthFailSignal, turning typed failure signals into the strings that
 * OAuthFailAlertConsumer displays.
 */
package app.signin.di

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.account.signin.SignInViewModel

object OAuthFailMessageMapper : Function<SignInViewModel.OAuthFailSignal, String> {
    override fun apply(it: SignInViewModel.OAuthFailSignal) = it.message
}
