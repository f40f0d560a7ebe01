/*
 * Lets through only the date picker's EmptyResultSignal events.
 */
package app.di.factory

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel

object PickerEventFilter : Predicate<Any> {
    /**
     * Every other type of value is dropped.
     */
    override fun test(it: Any): Boolean = it is DatePickerViewModel.EmptyResultSignal
}
