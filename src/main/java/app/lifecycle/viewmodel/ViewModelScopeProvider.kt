/*
 * ViewModel lifecycle contract with default AutoDispose converters. Each converter wraps the
 * provider itself in a CorrespondingEventsProvider with a corresponding-events function.
 */
package app.lifecycle.viewmodel

import app.lifecycle.autodispose.CorrespondingEventsProvider
import app.lifecycle.autodispose.LifecycleProvider
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import io.reactivex.Observable

interface ViewModelScopeProvider : LifecycleProvider<ViewLifecycleEvent> {

    override fun lifecycleObservable(): Observable<ViewLifecycleEvent>

    override fun currentLifecycle(): ViewLifecycleEvent?

    fun <T> getAutoDisposeConverter(): AutoDisposeConverter<T> {
        // Uses ClearEventMapper, so from CREATE the stream is disposed at CLEAR.
        return AutoDispose.autoDisposable<T>(
            CorrespondingEventsProvider(
                this,
                ViewLifecycleEvent.correspondingEvents
            )
        )
    }

    fun <T> getAutoDisposeConverter(until: ViewLifecycleEvent): AutoDisposeConverter<T> {
        // The function ignores the last event and always answers until. With until = CLEAR, the
        // scope ends at clearing whatever the current state is.
        return AutoDispose.autoDisposable<T>(CorrespondingEventsProvider(this, CorrespondingEventsFunction {
            return@CorrespondingEventsFunction until
        }))
    }

}
