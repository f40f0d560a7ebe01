package hold.di

import dagger.Subcomponent

/*
Component injecting the hold view model; plus() opens the activity component.
*/
@Subcomponent(modules = [HoldFunctionsModule::class])
interface HoldComponent {
    fun inject(holdViewModel: HoldViewModel)
    /**
     * The activity component can use this component's bindings, including the ContextSupplier
     * HoldModule needs.
     */
    operator fun plus(holdViewModelModule: HoldModule): HoldActivityComponent
}
