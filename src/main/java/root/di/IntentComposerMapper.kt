package root.di

import app.chat.intent.IntentProvider
import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.launch.root.RootViewModel

/*
Maps a scheme signal to its intent composer.
*/
object IntentComposerMapper : Function<RootViewModel.SchemeSignal, IntentProvider> {
    /**
     * Its IntentProvider output is the input type of RootIntentStarter.
     */
    override fun apply(it: RootViewModel.SchemeSignal) = it.intentComposer
}
