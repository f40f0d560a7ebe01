/*
 * The main screen is injected in two steps. This component holds the error-handling module and
 * fills the view model, then its plus() result fills the activity.
 */
package di.feature.main

import dagger.Subcomponent
import kr.mellevo.pairing.owner.feature.main.ErrorHandlingModule
import kr.mellevo.pairing.owner.feature.main.MainViewModel
import kr.mellevo.pairing.owner.feature.main.MainViewModelModule

/*
Component injecting the main view model; plus() opens the activity component.
*/
@Subcomponent(modules = [ErrorHandlingModule::class])
interface MainComponent {
    fun inject(mainViewModel: MainViewModel)
    /**
     * Each call returns a nested injector for one activity, and that injector keeps the
     * error-handling module as well as the given view-model module.
     */
    operator fun plus(mainViewModelModule: MainViewModelModule): MainActivityComponent
}
