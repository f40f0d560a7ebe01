/*
 * Each read of instance returns a new Calendar in Seoul time with the Korean locale.
 */
package app.errors

import java.util.Calendar

object SeoulCalendarFactory {

    val instance: Calendar
        get() = Calendar.getInstance(
            SeoulTimeZone.INSTANCE,
            KoreanLocale.INSTANCE
        )
}
