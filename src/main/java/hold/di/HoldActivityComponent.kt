package hold.di

import dagger.Subcomponent
import kr.mellevo.pairing.owner.feature.launch.hold.HoldActivity

/*
Component injecting the hold activity.
*/
@Subcomponent(modules = [HoldModule::class])
interface HoldActivityComponent {
    /**
     * Opened through HoldComponent.plus with a HoldModule built for this activity.
     */
    fun inject(activity: HoldActivity)
}
