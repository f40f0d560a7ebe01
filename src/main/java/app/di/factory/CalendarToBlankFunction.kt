/*
 * Wraps a calendar's millisecond time in a Blank grid cell.
 */
package app.di.factory

import app.di.factory.CalendarItem.Blank
import java.util.Calendar

object CalendarToBlankFunction : (Calendar) -> Blank {
    override fun invoke(it: Calendar): Blank {
        // The whole timeInMillis becomes midnight as is, without rounding to the start of the day.
        return Blank(midnight = it.timeInMillis)
    }
}
