package app.di.factory

import app.errors.Singleton
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class ActivityFinisher(private val activity: DatePickerActivity) : (Singleton) -> Unit {
    override fun invoke(event: Singleton) {
        // The event's value is ignored; any emission finishes activity.activity.
        activity.activity.finish()
    }
}
