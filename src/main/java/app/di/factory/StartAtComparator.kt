/*
 * Orders Interval values by their start time.
 */
package app.di.factory

import java.util.Comparator
import kr.mellevo.protocol.Interval

class StartAtComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        // Both values are cast to Interval, so other types throw ClassCastException. compareValues
        // sorts earlier startAt first.
        return compareValues((first as Interval).startAt, (second as Interval).startAt)
    }
}
