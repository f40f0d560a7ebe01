/*
 * Holds the shared Asia/Seoul TimeZone used by the date helpers.
 */
package app.errors

import java.util.TimeZone

object SeoulTimeZone {
    val INSTANCE: TimeZone = TimeZone.getTimeZone("Asia/Seoul")
}
