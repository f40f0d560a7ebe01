package root.di

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.feature.launch.root.RootViewModel

/*
Lets only state signals pass.
*/
object StateSignalFilter : Predicate<Any> {
    /**
     * Use before StateSignalCaster, whose cast throws on any other type.
     */
    override fun test(it: Any) = it is RootViewModel.StateSignal
}
