/*
 * Invalidates the remote auth token by handing the optional token's value, or null when it is
 * absent, to RemoteAuthenticator.invalidateToken inside Singles.irrelevant.
 */
package app.chat.connection

import app.errors.Irrelevant
import app.rx.operators.irrelevant
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Singles
import kr.mellevo.common.feature.auth.authenticator.RemoteAuthenticator
import kr.mellevo.lib.common.Optional

internal object InvalidateTokenMapper : Function<Optional<String>, SingleSource<out Irrelevant>> {
    override fun apply(it: Optional<String>): SingleSource<out Irrelevant> {
        return Singles.irrelevant {
            RemoteAuthenticator.invalidateToken(it.getOrNull())
        }
    }
}
