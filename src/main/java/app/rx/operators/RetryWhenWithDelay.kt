/*
 * Shaped as a retryWhen handler. Each error is screened by RetryOnlyNonCaught, numbered by zipping
 * it with a range, and turned by RetryDelayFunction into a delayed tick or a final error.
 * RetryDelayFunction reads its properties.
 */
package app.rx.operators

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.zipWith
import java.util.concurrent.TimeUnit
import kotlin.math.max

class RetryWhenWithDelay<T, R>(
    val count: Int,
    val delay: Long,
    val exponential: Boolean,
    val scheduler: Scheduler?,
    val unit: TimeUnit
): Function<Flowable<Throwable>, Flowable<Long>> {
    override fun apply(throwableFlow: Flowable<Throwable>): Flowable<Long> {
        val errorFlow = throwableFlow.flatMapSingle(RetryOnlyNonCaught)
        // max(1, count) keeps at least one index, so even with a count of 0 or below, the first
        // error is paired and then rejected.
        val countFlow = Flowable.range(0, max(1, count))
        val pairFlow = errorFlow.zipWith(countFlow)
        return pairFlow.flatMap(RetryDelayFunction(this))
    }
}
