/*
 * Subcomponent opened from RootComponent.plus, carrying RootViewModelModule to inject
 * RootActivity's members.
 */
package root.di

import dagger.Subcomponent
import kr.mellevo.pairing.owner.feature.launch.root.RootActivity

/*
Component injecting the root activity.
*/
@Subcomponent(modules = [RootViewModelModule::class])
interface RootActivityComponent {
    fun inject(activity: RootActivity)
}
