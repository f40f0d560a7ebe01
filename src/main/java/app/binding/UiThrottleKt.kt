/*
 * Rx operators for UI event streams. continuousUi emits only on runs of quick repeats, such as
 * double taps. throttleUi drops items that come too soon after the previous one. Both time the
 * gaps with timeInterval on the main-thread scheduler, drop items under backpressure, and end with
 * throwIfNot using a gate that checks the main thread only in debug builds.
 */
package app.binding

import app.errors.asOptional
import app.rx.operators.throwIfNot
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kr.mellevo.lib.common.Optional

fun <T: Any> Observable<T>.continuousUi(count: Int = 2, allowRemaining: Boolean = true, clearOnNotSoQuick: Long = 500): Flowable<T> {
	return toFlowable(BackpressureStrategy.DROP)
		.continuousUi(count, allowRemaining, clearOnNotSoQuick)
}

fun <T: Any> Flowable<T>.continuousUi(count: Int = 2, allowRemaining: Boolean = true, clearOnNotSoQuick: Long = 500): Flowable<T> {
	return onBackpressureDrop()
		.timeInterval(TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
		.scan(1 to Optional.none<T>()) { acc, e ->
			val currentCount = acc.first.let { if (allowRemaining) it % count else it }
			(if (e.time() <= clearOnNotSoQuick) currentCount + 1 else 1) to e.value().asOptional()
		}
		.filter { it.first >= count && it.second.isDefined }
		.map { it.second.getOrThrow() } // origin 을 그대로 전달해줄 필요는 없으므로
		.throwIfNot(predicate = ReleaseOrMainGate)
		.onBackpressureDrop()
}

fun <T: Any> Observable<T>.throttleUi(intervalMilliSeconds: Long = 300): Flowable<T> {
	return toFlowable(BackpressureStrategy.DROP).throttleUi(intervalMilliSeconds)
}

fun <T: Any> Flowable<T>.throttleUi(intervalMilliSeconds: Long = 300): Flowable<T> {
	return onBackpressureDrop()
		.timeInterval(TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
		.filter { intervalMilliSeconds <= it.time() }
		.map(StreamValueMapper())
		.throwIfNot(predicate = ReleaseOrMainThrottleGate)
		.onBackpressureDrop()
}
