/*
 * Dagger subcomponent that injects a ScheduleChangeSheet's fields from TimePickerModule.
 */
package app.di.factory

import dagger.Subcomponent

@Subcomponent(
    modules = [
        TimePickerModule::class
    ])
interface ScheduleChangeComponent {

    fun inject(target: ScheduleChangeSheet)
}
