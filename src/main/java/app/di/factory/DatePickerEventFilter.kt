/*
 * RxJava predicate that passes only ReservationsChangedSignal events from a stream of mixed
 * objects.
 */
package app.di.factory

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel

object DatePickerEventFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is DatePickerViewModel.ReservationsChangedSignal
    }
}
