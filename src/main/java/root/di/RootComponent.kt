package root.di

import dagger.Subcomponent
import kr.mellevo.pairing.owner.feature.launch.root.RootViewModel

/*
Component injecting the root view model; plus() opens the activity component.
*/
@Subcomponent(modules = [RootFunctionsModule::class])
interface RootComponent {
    fun inject(rootViewModel: RootViewModel)
    /**
     * The activity component can use this component's bindings, including the ContextSupplier
     * RootViewModelModule needs.
     */
    operator fun plus(rootViewModelModule: RootViewModelModule): RootActivityComponent
}
