/*
 * Adapts a LifecycleProvider and an event-mapping function into AutoDispose's
 * LifecycleScopeProvider, so each start event resolves to the end event that disposes.
 */
package app.lifecycle.autodispose

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import io.reactivex.Observable

open class CorrespondingEventsProvider<T : Any>(
        private val lifecycleProvider: LifecycleProvider<T>,
        private val correspondingEvents: CorrespondingEventsFunction<T>) : LifecycleScopeProvider<T> {


    override fun correspondingEvents(): CorrespondingEventsFunction<T> {
        return correspondingEvents
    }

    override fun lifecycle(): Observable<T> {
        return lifecycleProvider.lifecycleObservable()
    }

    /**
     * A null result means no event has happened yet, which AutoDispose treats as a lifecycle not
     * started.
     */
    override fun peekLifecycle(): T? {
        return lifecycleProvider.currentLifecycle()
    }
}
