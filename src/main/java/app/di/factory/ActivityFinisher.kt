/*
 * Closes the hosting screen whenever any event of the given type arrives.
 */
package app.di.factory

import app.errors.Irrelevant
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class ActivityFinisher(private val activity: DatePickerActivity) : (Irrelevant) -> Unit {
    /**
     * The event value is ignored, so every emission finishes the activity.
     */
    override fun invoke(event: Irrelevant) {
        activity.activity.finish()
    }
}
