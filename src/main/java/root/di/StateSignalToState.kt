package root.di

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.launch.root.RootViewModel
import launch.state.LaunchState

/*
Maps a state signal to its launch state.
*/
object StateSignalToState : Function<RootViewModel.StateSignal, LaunchState> {
    /**
     * Its LaunchState output is the input type of RequestConfigMapper.
     */
    override fun apply(it: RootViewModel.StateSignal) = it.state
}
