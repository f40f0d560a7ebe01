/*
 * RxJava mapping function that returns the message text carried by a RefreshSignal.
 */
package app.di.factory

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel.RefreshSignal

object RefreshMessageMapper : Function<RefreshSignal, String> {
    override fun apply(message: RefreshSignal): String {
        return message.message
    }
}
