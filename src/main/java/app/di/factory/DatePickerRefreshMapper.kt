/*
 * Casts an event to RefreshSignal and throws ClassCastException for anything else, so
 * DatePickerRefreshFilter must run first.
 */
package app.di.factory

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel

object DatePickerRefreshMapper : Function<Any, DatePickerViewModel.RefreshSignal> {

    override fun apply(it: Any): DatePickerViewModel.RefreshSignal {
        return it as DatePickerViewModel.RefreshSignal
    }
}
