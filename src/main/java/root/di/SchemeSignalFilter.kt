package root.di

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.feature.launch.root.RootViewModel

/*
Lets only scheme signals pass.
*/
object SchemeSignalFilter : Predicate<Any> {
    /**
     * Use before SchemeSignalCaster, whose cast throws on any other type.
     */
    override fun test(it: Any) = it is RootViewModel.SchemeSignal
}
