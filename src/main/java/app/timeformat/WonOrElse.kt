/*
 * Formats nullable Long and Int amounts through WonFormatter, optionally adding a "+ " prefix. A
 * null receiver falls back to elseValue through orElse.
 */
package app.timeformat

import app.errors.orElse

fun Long?.toWon(showSign: Boolean = false,
    elseValue: String = "-"): String {
  return with(this) {
    // The sign prefix is added only when showSign is set and the amount is above zero. For
    // example, 1500 gives "+ " followed by the formatted amount, while zero and negative amounts
    // are formatted without a prefix.
    if (this != null) (showSign && this > 0)
        .let {
          if (it) buildString {
            append("+ ")
            append(WonFormatter.toWon(this@with))
          }
          else WonFormatter.toWon(this@with)
        }
        .orElse { elseValue }
    else null.orElse { elseValue }
  }
}

fun Int?.toWon(showSign: Boolean = false,
    elseValue: String = "-"): String {
  return with(this) {
    // Same as the Long overload: only a positive amount with showSign set gets "+ ", and null goes
    // to the elseValue branch.
    if (this != null) (showSign && this > 0)
        .let {
          if (it) buildString {
            append("+ ")
            append(WonFormatter.toWon(this@with))
          }
          else WonFormatter.toWon(this@with)
        }
        .orElse { elseValue }
    else null.orElse { elseValue }
  }
}
