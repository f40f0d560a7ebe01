/*
 * Passes the user ID to ChatConnector.setup, or null when the Optional is empty, and returns its
 * Single for chaining.
 */
package app.owner.account

import app.chat.session.ChatConnector
import app.errors.Irrelevant
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

object UserIdSetupMapper : Function<Optional<String>, SingleSource<out Irrelevant>> {

    override fun apply(t: Optional<String>): SingleSource<out Irrelevant> {
        return ChatConnector.setup(t.getOrNull())
    }
}
