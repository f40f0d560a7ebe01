/*
 * Turns a request config into an activity started for a result, with a request code derived from
 * the enum entry and the config's transition applied.
 */
package root.di

import android.content.Intent
import app.core.DebugFlags
import app.errors.getDuplications
import kr.mellevo.pairing.owner.feature.launch.root.RootActivity

/*
Starts the activity of a request config for a result and applies the config's transition.
*/
class RootRequestLauncher constructor(private val activity: RootActivity): (RootActivity.RequestConfig) -> Unit {
    override fun invoke(config: RootActivity.RequestConfig) {
        val (requestCode, transition, intentFactory) = config
        val baseActivity = activity.activity
        // Clear-top brings an existing instance of the target to the front, finishing the
        // activities above it.
        val intent = intentFactory.invoke(activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (DebugFlags.DEBUG) {
            // every request code must be unique
            val duplications = RootActivity.RequestCode.values().asSequence()
                    .map { it.assignedCode() ?: it.codeStartWith + it.ordinal }
                    .getDuplications()
            require(duplications.isEmpty()) { "duplicated values for ${RootActivity.RequestCode::class}: $duplications" }
        }
        // An assigned code takes priority; otherwise, for example, codeStartWith 100 at ordinal 2
        // gives code 102.
        val code = requestCode.assignedCode() ?: requestCode.codeStartWith + requestCode.ordinal
        with(activity) { baseActivity.requestActivityForResult(intent, code).asTransition(transition) }
    }
}
