package root.di

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.launch.root.RootActivity
import launch.state.LaunchState

/*
Looks up the request config registered for a launch state; a missing one is an error.
*/
class RequestConfigMapper constructor(private val activity: RootActivity): Function<LaunchState, RootActivity.RequestConfig> {
    /**
     * Throws IllegalArgumentException when no config is registered for this state.
     */
    override fun apply(it: LaunchState) = requireNotNull(activity.requestConfigs[it])
}
