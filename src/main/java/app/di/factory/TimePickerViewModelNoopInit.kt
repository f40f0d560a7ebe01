/*
 * Default viewModelInit for ScheduleChangeSheet; it leaves the provided view model unchanged.
 */
package app.di.factory

internal object TimePickerViewModelNoopInit : (DatePickerViewModelImpl) -> Unit {
    override fun invoke(it: DatePickerViewModelImpl) {}
}
