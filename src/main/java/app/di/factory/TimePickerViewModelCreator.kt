/*
 * Makes a new DatePickerViewModelImpl on each call for TimePickerModule's factory.
 */
package app.di.factory

import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

internal object TimePickerViewModelCreator : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        return DatePickerViewModelImpl()
    }
}
