/*
 * Builds a retryWhen handler that, by default, makes at most three attempts with delays of one
 * second, then two seconds, retrying only network IO failures.
 */
package app.network.retry

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Flowables
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

fun Flowables.whenRetryNetwork(
    delay: Long = 1L,
    unit: TimeUnit = TimeUnit.SECONDS,
    exponential: Boolean = true,
    count: Int = 3,
    scheduler: Scheduler? = null
): Function<in Flowable<Throwable>, out Publisher<*>> {
    return RetryWithDelay(
        count = count,
        delay = delay,
        exponential = exponential,
        scheduler = scheduler,
        unit = unit
    )
}
