/*
 * Recomputes the displayed calendar cells from three values: the current cell list, the selected
 * midnights and a boolean flag.
 */
package app.di.factory

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class ShowableDayItemsMapper<T, R>(private val activity: DatePickerActivity) : Function<Triple<List<CalendarItem>, Set<Long>, Boolean>, List<CalendarItem>> {
    /**
     * with(activity) brings the activity's toShowableDayItems extension into scope. The triple's
     * second and third values are passed to it as arguments.
     */
    override fun apply(triple: Triple<List<CalendarItem>, Set<Long>, Boolean>): List<CalendarItem> = with(activity) { triple.first.toShowableDayItems(
        triple.second,
        triple.third
    ) }
}
