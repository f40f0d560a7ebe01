package app.scheduler

import i.a.e1.a
import i.a.j0
import java.util.concurrent.Executors

internal object Schedulers {

    /**
     * Each field wraps its own single-thread executor, so the four never share a thread, and
     * nothing here shuts them down.
     */
    private val pushScheduler: j0 = a.from(Executors.newSingleThreadExecutor())
    private val messageScheduler: j0 = a.from(Executors.newSingleThreadExecutor())
    private val bluetoothScheduler: j0 = a.from(Executors.newSingleThreadExecutor())
    private val smartKeyScheduler: j0 = a.from(Executors.newSingleThreadExecutor())

    fun push() = pushScheduler

    fun message() = messageScheduler

    fun bluetooth() = bluetoothScheduler

    fun smartKeyNotification() = smartKeyScheduler

}
