/*
 * Retry handler for retryWhen that resubscribes only after Api2IOException failures, up to a fixed
 * number of attempts. Each wait is a base delay multiplied by a capped power of two. Each upstream
 * error is paired with its attempt index. It is then mapped either to a timer whose emission
 * triggers a resubscribe, or to an error that ends retrying.
 */
package app.network.retry

import app.thread.ThreadUtils
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.pow
import kr.mellevo.common.network.structure.api2.model.Api2IOException
import org.reactivestreams.Publisher

class RetryWithDelay(
    private val count: Int,
    private val delay: Long,
    private val exponential: Boolean,
    private val scheduler: Scheduler?,
    private val unit: TimeUnit
) : Function<Flowable<Throwable>, Flowable<Long>> {
    inner class RetryDelayMapper : Function<Pair<Throwable, Int>, Publisher<out Long>> {

        override fun apply(throwableCount: Pair<Throwable, Int>): Publisher<out Long> {
            val (throwable, count) = throwableCount
            // The destructured count is the attempt index and shadows the field. With count 3,
            // indices 0 and 1 retry and index 2 rethrows, so there are at most three
            // subscriptions. Any other error type fails immediately.
            return if (throwable is Api2IOException && count < this@RetryWithDelay.count - 1) {
                if (delay > 0) {
                    // The factor is 2^min(index, 4), giving 1, 2, 4, 8 and then 16. With a
                    // 1-second base, the waits are 1 s, 2 s, 4 s, capped at 16 s.
                    val exponentialDelay =
                        (if (this@RetryWithDelay.exponential) 2.0.pow(
                            minOf(
                                count,
                                4
                            )
                        ).toLong() else 1L)
                    // Without an explicit scheduler, wait on the main thread when called from it
                    val useDefaultScheduler = this@RetryWithDelay.scheduler == null ||
                        this@RetryWithDelay.scheduler == Schedulers.trampoline()
                    val isMain = ThreadUtils.isMain
                    val scheduler = if (useDefaultScheduler && isMain) {
                        AndroidSchedulers.mainThread()
                    } else {
                        this@RetryWithDelay.scheduler ?: Schedulers.trampoline()
                    }
                    Flowable.timer(
                        delay * exponentialDelay,
                        unit,
                        scheduler
                    )
                } else {
                    // A non-positive delay retries at once.
                    Flowable.just(0L)
                }
            } else {
                Flowable.error(throwable)
            }
        }
    }

    override fun apply(throwableFlow: Flowable<Throwable>): Flowable<Long> {
        // max handles a count of zero or less: the range then holds only index 0, so the first
        // error is rethrown.
        val range = Flowable.range(0, max(1, count))
        return throwableFlow.zipWith(range).flatMap(RetryDelayMapper())
    }
}
