package app.lifecycle.autodispose

import io.reactivex.Observable

/**
 * The lifecycle provider
 */
interface LifecycleProvider<T> {

    /**
     * To lifecycle observable
     */
    fun lifecycleObservable(): Observable<T>

    /**
     * Get current lifecycle
     */
    fun currentLifecycle(): T?
}
