/*
 * Builds the list of intents that open the app, which by default holds only MainActivity.
 * Subclasses change the main intent by overriding createMainIntent, and createIntents picks up
 * that override because the call is virtual.
 */
package app.intent.composer

import android.content.Context
import android.content.Intent

import app.chat.intent.IntentProvider

import kr.mellevo.pairing.owner.feature.main.MainActivity

open class BaseIntentComposer : IntentProvider {

    override fun createIntents(context: Context): List<Intent> {
        val mainIntent = createMainIntent(context)
        return mutableListOf<Intent>().apply {
            add(mainIntent)
        }
    }

    protected open fun createMainIntent(context: Context): Intent {
        // NEW_TASK lets a non-Activity context start it, and CLEAR_TOP clears any activities above
        // an existing MainActivity in the task.
        return Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    override fun skipAppStateCheck(): Boolean = false
}
