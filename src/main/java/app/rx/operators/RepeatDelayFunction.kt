/*
 * Builds the handler that repeatWhen-style operators take. Each termination notification is zipped
 * with an index from a range of count, and RetryDelayMapper turns that index into a delayed signal
 * that triggers resubscription, an immediate signal, or nothing. When the range is used up the
 * handler completes, which ends the repeating. The mapper reads the outer class's delay,
 * exponential, scheduler and unit.
 */
package app.rx.operators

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
import org.reactivestreams.Publisher

/**
 * delay is measured in unit; a null scheduler lets the thread of each notification choose the
 * timer's scheduler.
 */
class RepeatDelayFunction<T : Any, R : Any>(

  private val count: Int,

  private val delay: Long,

  private val exponential: Boolean,

  private val scheduler: Scheduler?,

  private val unit: TimeUnit

) : Function<Flowable<*>, Flowable<Long>> {

  /**
   * For count 3, the first two notifications trigger resubscription and the third ends the stream.
   */
  override fun apply(endFlow: Flowable<*>): Flowable<Long> {
    // Counts below 1 are raised to 1, so at least one notification is paired.
    val count = max(1, count)
    val sequentialRetries = Flowable.range(0, count)
    // Once range runs out after count items, the zipped flow completes and no more retries happen.
    return endFlow.zipWith(sequentialRetries)
      .flatMap(RetryDelayMapper())
  }

  private inner class RetryDelayMapper : Function<Pair<*, Int>, Publisher<out Long>> {

    /**
     * Trampoline runs a timer on the calling thread and sleeps that thread for the delay, so on
     * the main thread the Android main scheduler posts the timer instead.
     */
    override fun apply(pair: Pair<*, Int>): Publisher<out Long> {
      val retryCount = pair.second
      // Uses the class property, not the clamped local; the last index completes instead of
      // retrying.
      return if (retryCount < count - 1) {
        // With exponential backoff and delay 100, index 3 waits 800 and index 8 onwards waits
        // 25600.
        if (0 < delay) {
          // Exponential backoff doubles the delay per retry, capped at 2^8; without a custom scheduler the timer stays on the main thread when called from it
          Flowable.timer(delay * if (exponential) 2.0.pow(retryCount.coerceAtMost(8)).toLong() else 1L, unit, when {
            (scheduler == null || scheduler == Schedulers.trampoline()) && ThreadUtils.isMain -> AndroidSchedulers.mainThread()
            else -> scheduler ?: Schedulers.trampoline()
          })
        } else {
          // A zero or negative delay resubscribes immediately.
          Flowable.just(0L)
        }
      } else {
        Flowable.empty()
      }
    }
  }
}
