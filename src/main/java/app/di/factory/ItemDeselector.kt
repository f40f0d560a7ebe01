/*
 * Turns calendar cells into their disabled form, leaving blanks as they are.
 */
package app.di.factory

import app.di.factory.CalendarItem.Day
import app.di.factory.CalendarItem.Title

object ItemDeselector : (CalendarItem) -> CalendarItem {
    override fun invoke(item: CalendarItem): CalendarItem {
        // A Title has isEnable set false. A Day has isEnabled set false, with its other flags
        // kept. A Blank is returned unchanged.
        var answer = item
        if ( item is Title) answer = item.copy(isEnable = false)
        else if (item is Day) answer = item.copy(isEnabled = false)
        return answer
    }
}
