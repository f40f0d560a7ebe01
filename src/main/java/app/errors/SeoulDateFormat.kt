/*
 * A SimpleDateFormat fixed to the Korean locale and the Seoul time zone.
 */
package app.errors

import java.text.SimpleDateFormat

class SeoulDateFormat(pattern: String) : SimpleDateFormat(pattern, KoreanLocale.INSTANCE) {
    init {
        timeZone = SeoulTimeZone.INSTANCE
    }
}
