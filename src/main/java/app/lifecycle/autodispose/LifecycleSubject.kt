/*
 * Holds the latest lifecycle event in a BehaviorSubject. onLifecycle pushes events through a
 * serialized view, and readers get a hidden stream that replays the latest value, or the current
 * value directly.
 */
package app.lifecycle.autodispose

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * To lifecycle subject
 */
class LifecycleSubject<T : Any> private constructor(private val lifecycleSubject: BehaviorSubject<T>) : LifecycleProvider<T> {

    /**
     * Serialized so that onLifecycle calls from different threads reach subscribers one at a time.
     */
    private val lifecycleSubjectSerial: Subject<T> = lifecycleSubject.toSerialized()

    /**
     * hide() stops callers from casting the stream back to a Subject and emitting events.
     */
    override fun lifecycleObservable(): Observable<T> = lifecycleSubjectSerial.hide()

    /**
     * Null when created without a default value and before the first onLifecycle call.
     */
    override fun currentLifecycle(): T? = lifecycleSubject.value

    /**
     * To lifecycle
     */
    internal fun onLifecycle(lifecycle: T) = lifecycleSubjectSerial.onNext(lifecycle)

    /**
     * Kotlin static method
     */
    companion object {

        /**
         * To create subject
         */
        fun <T : Any> create(): LifecycleSubject<T> = LifecycleSubject(BehaviorSubject.create())

        /**
         * To create subject with initial value
         */
        fun <T : Any> create(defaultValue: T): LifecycleSubject<T> =
                LifecycleSubject(BehaviorSubject.createDefault(defaultValue))
    }

}
