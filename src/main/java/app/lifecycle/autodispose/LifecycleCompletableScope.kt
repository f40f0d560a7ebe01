package app.lifecycle.autodispose

import g.m.a.c0
import i.a.b0
import i.a.c
import i.a.i_2
import i.a.w0.q_2

/**
 * The target is matched with ==, so the equals of T decides when the scope ends.
 */
open class LifecycleCompletableScope<T : Any>(
    val lifecycleProvider: LifecycleProvider<T>,
    val targetEvent: T
) : c0 {

    fun lifecycle(): b0<T> = lifecycleProvider.lifecycleObservable()

    // Completes once the lifecycle emits the target event.
    override fun requestScope(): i_2 = c.defer {
        // Inside defer, lifecycle() runs once per subscription. If it throws, the exception
        // becomes an error signal instead of escaping requestScope.
        try {
            lifecycle()
                .takeUntil(q_2<T> { it == targetEvent })
                .ignoreElements()
        } catch (e: Exception) {
            c.error(e)
        }
    }
}
