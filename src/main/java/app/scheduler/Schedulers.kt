/*
 * Four RxJava schedulers, each backed by its own single-thread executor. Tasks on one scheduler
 * run one at a time in submission order, and the four streams never wait on each other.
 */
package app.scheduler

import io.reactivex.Scheduler
import java.util.concurrent.Executors

internal object Schedulers {

    private val pushScheduler: Scheduler = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor())
    private val messageScheduler: Scheduler = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor())
    private val bluetoothScheduler: Scheduler = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor())
    private val smartKeyScheduler: Scheduler = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor())

    fun push() = pushScheduler

    fun message() = messageScheduler

    fun bluetooth() = bluetoothScheduler

    fun smartKeyNotification() = smartKeyScheduler

}
