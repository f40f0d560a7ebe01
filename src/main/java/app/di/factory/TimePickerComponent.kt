/*
 * Subcomponent built on ErrorFunctionsProvider. It injects a DatePickerViewModelImpl, or it
 * extends into ScheduleChangeComponent when given a TimePickerModule.
 */
package app.di.factory

import dagger.Subcomponent

@Subcomponent(
    modules = [
        ErrorFunctionsProvider::class
    ])
interface TimePickerComponent {

    fun plus(module: TimePickerModule): ScheduleChangeComponent

    fun inject(target: DatePickerViewModelImpl)
}
