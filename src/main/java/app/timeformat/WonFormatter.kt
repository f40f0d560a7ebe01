/*
 * Turns Int or Long prices into strings using the shared THOUSANDS_SEPARATING_FORMAT.
 */
package app.timeformat

import app.errors.THOUSANDS_SEPARATING_FORMAT

object WonFormatter {

  fun toWon(price: Int): String {
    return THOUSANDS_SEPARATING_FORMAT.format(price)
  }

  fun toWon(price: Long): String {
    return THOUSANDS_SEPARATING_FORMAT.format(price)
  }
}
