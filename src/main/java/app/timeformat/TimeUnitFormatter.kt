/*
 * Writes a number followed directly by a Korean unit word for the receiving TimeUnit, with no
 * space and no plural form. For example, MINUTES.toUnitString(5) gives "5분".
 */
package app.timeformat

import java.util.concurrent.TimeUnit

fun TimeUnit.toUnitString(value: Long): String {
  // The when lists all seven TimeUnit constants, so it needs no else branch. The value is appended
  // as given, so zero and negative counts are printed unchanged.
  return when (this) {
    TimeUnit.NANOSECONDS -> {
      buildString {
        append(value)
        append("나노초")
      }
    }
    TimeUnit.MICROSECONDS -> {
      buildString {
        append(value)
        append("마이크로초")
      }
    }
    TimeUnit.MILLISECONDS -> {
      buildString {
        append(value)
        append("밀리초")
      }
    }
    TimeUnit.SECONDS -> {
      buildString {
        append(value)
        append("초")
      }
    }
    TimeUnit.MINUTES -> {
      buildString {
        append(value)
        append("분")
      }
    }
    TimeUnit.HOURS -> {
      buildString {
        append(value)
        append("시간")
      }
    }
    TimeUnit.DAYS -> {
      buildString {
        append(value)
        append("일")
      }
    }
  }
}
