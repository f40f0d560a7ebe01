package root.di

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.launch.root.RootViewModel

/*
Casts a signal to StateSignal.
*/
object StateSignalCaster : Function<Any, Any> {
    /**
     * Throws ClassCastException unless the value is a StateSignal.
     */
    override fun apply(it: Any) = it as RootViewModel.StateSignal
}
