/*
 * RxJava Action that calls the activity's hideProgress each time it runs.
 */
package app.di.factory

import io.reactivex.functions.Action
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class HideProgressAction(val activity: DatePickerActivity) : Action {
    override fun run() {
        activity.hideProgress()
    }
}
