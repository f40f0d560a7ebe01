package app.di.factory

import java.util.Comparator
import kr.mellevo.protocol.Interval

class StartAtComparator<T> : Comparator<T> {
    /**
     * Both arguments must be Interval, or the cast throws ClassCastException.
     */
    override fun compare(o: T, o1: T): Int {
        return compareValues((o as Interval).startAt, (o1 as Interval).startAt)
    }
}
