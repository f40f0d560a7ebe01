/*
 * Base ViewModel that carries its own ViewLifecycleEvent lifecycle in support. support starts at
 * CREATE, and onCleared pushes CLEAR. Streams bound through the converters therefore end when the
 * ViewModel is cleared.
 */
package app.lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import app.lifecycle.autodispose.LifecycleSubject
import com.uber.autodispose.AutoDisposeConverter
import io.reactivex.Observable

abstract class LifecycleViewModel : ViewModel(), ViewModelScopeProvider {

    /**
     * Starting at CREATE gives converters requested before clearing a live scope to bind to.
     */
    internal val support = LifecycleSubject.create<ViewLifecycleEvent>(ViewLifecycleEvent.CREATE)

    override fun onCleared() {
        support.onLifecycle(ViewLifecycleEvent.CLEAR)
    }


    override fun <T : Any?> getAutoDisposeConverter(): AutoDisposeConverter<T> {
        return super.getAutoDisposeConverter()
    }

    override fun <T : Any?> getAutoDisposeConverter(until: ViewLifecycleEvent): AutoDisposeConverter<T> {
        return super.getAutoDisposeConverter(until)
    }

    /**
     * Both lifecycle accessors are final, so subclasses cannot report a state that differs from
     * support.
     */
    final override fun currentLifecycle(): ViewLifecycleEvent? {
        return support.currentLifecycle()
    }

    final override fun lifecycleObservable(): Observable<ViewLifecycleEvent> {
        return support.lifecycleObservable()
    }
}
