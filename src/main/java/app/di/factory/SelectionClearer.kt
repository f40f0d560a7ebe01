/*
 * Clears the date selection by publishing an empty set of selected midnights.
 */
package app.di.factory

import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class SelectionClearer(private val activity: DatePickerActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Subscribers of selectedDayMidnights receive an empty set, so they see no selected days.
        activity.viewModel.selectedDayMidnights.onNext(setOf())
    }
}
