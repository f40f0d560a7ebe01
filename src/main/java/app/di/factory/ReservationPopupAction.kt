/*
 * Opens the schedule change sheet and turns each change click into an owner-reservation call on
 * the view model. The sheet is dismissed after each click.
 */
package app.di.factory

import app.lifecycle.autodispose.untilDestroyView
import app.rx.operators.catchErrorFunctions
import app.rx.operators.observeOnMain
import app.rx.operators.onCatchResumeNext
import app.rx.operators.whenEnd
import app.rx.subscribe.subscribeBy
import io.reactivex.rxkotlin.Flowables
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class ReservationPopupAction(val activity: DatePickerActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val popup = ScheduleChangeSheet.builder().show(activity.supportFragmentManager)

        // show can return null, and then no click stream is subscribed.
        if (popup == null) return

        // Errors go to the dialog error handler, and the stream resumes and resubscribes when it
        // ends, so a failure does not stop later clicks. It runs on the main thread, keeps only
        // the latest click under backpressure and is disposed with the popup's view.
        popup.changeClicks().catchErrorFunctions(errorFunctions = activity.dialogErrorFunctions).onCatchResumeNext().repeatWhen(Flowables.whenEnd())
            .observeOnMain().onBackpressureLatest().untilDestroyView(popup, true)
            .subscribeBy(activity.dialogErrorFunctions.onError, onNext = {
                when (it) {
                    // UNSHARE creates owner reservations and SHARE cancels them; either way,
                    // the popup is dismissed afterwards.
                    ScheduleAction.UNSHARE -> activity.viewModel.createOwnerReservations()
                    ScheduleAction.SHARE -> activity.viewModel.cancelOwnerReservations()
                }
                popup.dismiss()
            })
    }
}
