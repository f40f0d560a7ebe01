/*
 * Supplies a main-thread scheduler built on the main looper.
 */
package app.owner.account

import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import java.util.concurrent.Callable

object MainThreadSchedulerMapper : Function<Callable<Scheduler>, Scheduler> {

    override fun apply(t: Callable<Scheduler>): Scheduler {
        // The given Callable is ignored. Passing true makes the scheduler post asynchronous
        // messages, which are not held behind sync barriers.
        return AndroidSchedulers.from(Looper.getMainLooper(), true)
    }
}
