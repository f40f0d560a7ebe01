package app.owner.account

import app.chat.session.ChatConnector
import app.errors.Singleton
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

object UserIdSetupMapper : Function<Optional<String>, SingleSource<out Singleton>> {

    override fun apply(t: Optional<String>): SingleSource<out Singleton> {
        // An empty Optional passes null to setup rather than skipping the call.
        return ChatConnector.setup(t.orNull)
    }
}
