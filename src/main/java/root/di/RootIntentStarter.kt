package root.di

import app.chat.intent.IntentProvider
import kr.mellevo.pairing.owner.feature.launch.root.RootActivity

/*
Starts the activities composed by an intent composer.
*/
class RootIntentStarter constructor(private val activity: RootActivity): (IntentProvider) -> Unit {
    /**
     * No request code or transition is applied here, unlike RootRequestLauncher.
     */
    override fun invoke(intentProvider: IntentProvider) {
        activity.startIntentActivities(intentProvider)
    }
}
