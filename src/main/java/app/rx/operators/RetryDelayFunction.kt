/*
 * For each caught error paired with its zero-based attempt index, decides whether to retry and
 * after how long. Below the limit it emits one Long tick, at once or after a timer whose delay can
 * double per attempt; at the limit it emits the error, ending the retries.
 */
package app.rx.operators

import app.thread.ThreadUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.min
import kotlin.math.pow
import kr.mellevo.lib.common.AlreadyCaughtThrowable
import org.reactivestreams.Publisher

class RetryDelayFunction<T, R>(
    private val retryWhen: RetryWhenWithDelay<T, R>
) : Function<Pair<AlreadyCaughtThrowable, Int>, Publisher<out Long>> {
    override fun apply(pair: Pair<AlreadyCaughtThrowable, Int>): Publisher<out Long> {
        val throwable: AlreadyCaughtThrowable = pair.first
        val retryCount: Int = pair.second
        val count: Int = retryWhen.count
        val delay: Long = retryWhen.delay

        // With count 3, indices 0 and 1 are retried and index 2 fails, so count minus one retries
        // happen; a count of 1 or less allows none.
        if (retryCount < count - 1) {
            if (0 < delay) {
                // The exponent is capped at 8, so the multiplier never exceeds 256. With delay 100
                // and exponential set, indices 0, 1 and 2 wait 100, 200 and 400, and index 10
                // waits 25600.
                val timeLimitCount: Int = min(retryCount, 8)
                val timeMultiple: Long = if (retryWhen.exponential) 2.0.pow(timeLimitCount).toLong() else 1L
                val delayAmount: Long = delay * timeMultiple
                val scheduler: Scheduler? = retryWhen.scheduler
                // An explicit trampoline scheduler counts as not usable, so on the main thread it
                // is replaced as well.
                val isUsingNonTrampoline: Boolean = scheduler != null && scheduler != Schedulers.trampoline()
                val isMainThread: Boolean = ThreadUtils.isMain
                // If no usable scheduler was given and ThreadUtils.isMain is true, the timer
                // runs on the Android main thread; otherwise it falls back to trampoline.
                val targetScheduler: Scheduler = when {
                    isUsingNonTrampoline -> scheduler
                    isMainThread -> AndroidSchedulers.mainThread()
                    else -> scheduler
                } ?: Schedulers.trampoline()

                return Flowable.timer(delayAmount, retryWhen.unit, targetScheduler)
            } else {
                // A zero or negative delay resubscribes at once.
                return Flowable.just(0L)
            }
        } else {
            // Emits the received AlreadyCaughtThrowable itself as the error.
            return Flowable.error(throwable)
        }
    }
}
