/*
 * Casts each value to DatePickerViewModel.EmptyResultSignal; a value of any other type throws
 * ClassCastException here.
 */
package app.di.factory

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel

object DatePickerStateMapper : Function<Any, DatePickerViewModel.EmptyResultSignal> {
    override fun apply(it: Any): DatePickerViewModel.EmptyResultSignal {
        return it as DatePickerViewModel.EmptyResultSignal
    }
}
