/*
 * Lets callers read the boot-based nanosecond clock as Long.elapsedNanos().
 */
package app.timeformat

import android.os.SystemClock

inline fun Long.Companion.elapsedNanos(): Long {
  return SystemClock.elapsedRealtimeNanos()
}
