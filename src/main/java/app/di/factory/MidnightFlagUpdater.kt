package app.di.factory

// Flags a day as selected when its midnight is one of the given timestamps
class MidnightFlagUpdater(
    val midnights: Set<Long>
) : (CalendarItem) -> CalendarItem {

    override fun invoke(item: CalendarItem): CalendarItem {
        if (item is CalendarItem.Day && midnights.any { item.midnight == it }) {
            return item.copy(isSelected = true)
        }
        return item
    }
}
