/*
 * The second injection step of the main screen: built from MainViewModelModule, it fills a
 * MainActivity's fields.
 */
package di.feature.main

import dagger.Subcomponent
import kr.mellevo.pairing.owner.feature.main.MainActivity
import kr.mellevo.pairing.owner.feature.main.MainViewModelModule

/*
Component injecting the main activity.
*/
@Subcomponent(modules = [MainViewModelModule::class])
interface MainActivityComponent {
    fun inject(activity: MainActivity)
}
