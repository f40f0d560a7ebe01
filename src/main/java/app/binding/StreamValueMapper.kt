/*
 * An Rx mapping function that drops the timing from a Timed item and returns only its value.
 */
package app.binding

import io.reactivex.functions.Function
import io.reactivex.schedulers.Timed

internal class StreamValueMapper<T: Any> : Function<Timed<T>, T> {
	override fun apply(t: Timed<T>): T {
		return t.value()
	}
}
