/*
 * Pushes a known user ID to both Firebase Analytics and Crashlytics.
 */
package app.owner.account

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kr.mellevo.lib.common.Optional

object AnalyticsUserIdSetter : (Optional<String>) -> Unit {

    override fun invoke(userId: Optional<String>) {
        // An empty Optional leaves any ID set earlier in place rather than clearing it.
        if (userId.isDefined) {
            Firebase.analytics.setUserId(userId.getOrThrow())
            Firebase.crashlytics.setUserId(userId.getOrThrow())
        }
    }
}
