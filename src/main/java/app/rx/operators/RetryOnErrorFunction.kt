/*
 * Turns a stream of errors into retry signals or a final rethrow. Each error is zipped with an
 * attempt index from 0 to count-1, and the inner mapper answers early indexes with a timer or an
 * immediate value and the last index with the error itself.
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

class RetryOnErrorFunction<T : Any, R : Any>(

  private val count: Int,

  private val delay: Long,

  private val exponential: Boolean,

  private val scheduler: Scheduler?,

  private val unit: TimeUnit

) : Function<Flowable<Throwable>, Flowable<Long>> {

  override fun apply(throwableFlow: Flowable<Throwable>): Flowable<Long> {
    // Local copy of at least 1 for the range; the mapper reads the raw field, so counts 0 and 1
    // both rethrow the first error.
    val count = max(1, count)
    val sequentialRetries = Flowable.range(0, count)
    // Pairs the nth error with index n; for count 3 the indexes are 0, 1 and 2.
    return throwableFlow.zipWith(sequentialRetries)
      .flatMap(RetryOnErrorMapper())
  }

  private inner class RetryOnErrorMapper : Function<Pair<Throwable, Int>, Publisher<out Long>> {

    override fun apply(pair: Pair<Throwable, Int>): Publisher<out Long> {
      val throwable = pair.first
      val retryCount = pair.second
      // Only the last index rethrows: count 3 retries after the first two errors and fails on the
      // third.
      return if (retryCount < count - 1) {
        // With exponential on, delay 100 waits 100, 200 and then 400 units for indexes 0, 1 and 2.
        if (0 < delay) {
          // Exponential backoff doubles the delay per retry, capped at 2^8; without a custom scheduler the timer stays on the main thread when called from it
          Flowable.timer(delay * if (exponential) 2.0.pow(retryCount.coerceAtMost(8)).toLong() else 1L, unit, when {
            (scheduler == null || scheduler == Schedulers.trampoline()) && ThreadUtils.isMain -> AndroidSchedulers.mainThread()
            else -> scheduler ?: Schedulers.trampoline()
          })
        } else {
          // Zero or negative delay retries immediately with a single signal.
          Flowable.just(0L)
        }
      } else {
        // Ends retrying by passing the original throwable downstream.
        Flowable.error(throwable)
      }
    }
  }
}
