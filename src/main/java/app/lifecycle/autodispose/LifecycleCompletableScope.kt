/*
 * Builds an AutoDispose scope from a lifecycle event stream that ends when the target event
 * arrives; defer rebuilds the chain for each subscription.
 */
package app.lifecycle.autodispose

import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Predicate

open class LifecycleCompletableScope<T : Any>(
    val lifecycleProvider: LifecycleProvider<T>,
    val targetEvent: T
) : ScopeProvider {

    fun lifecycle(): Observable<T> = lifecycleProvider.lifecycleObservable()

    // Completes once the lifecycle emits the target event.
    override fun requestScope(): CompletableSource = Completable.defer {
        try {
            // ignoreElements drops the events themselves, so the scope sees only completion or an
            // error.
            lifecycle()
                .takeUntil(Predicate<T> { it == targetEvent })
                .ignoreElements()
        } catch (e: Exception) {
            // An exception while building the chain is returned as an error signal instead of
            // being thrown.
            Completable.error(e)
        }
    }
}
