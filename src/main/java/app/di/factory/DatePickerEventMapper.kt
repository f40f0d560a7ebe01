/*
 * Casts an event to ReservationsChangedSignal and throws ClassCastException for any other type, so
 * DatePickerEventFilter has to run first.
 */
package app.di.factory

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel

object DatePickerEventMapper : Function<Any, DatePickerViewModel.ReservationsChangedSignal> {
    override fun apply(it: Any): DatePickerViewModel.ReservationsChangedSignal {
        return it as DatePickerViewModel.ReservationsChangedSignal
    }
}
