/*
 * Contract for objects that expose a ScopeEvent lifecycle and hand out AutoDispose converters.
 * Neither converter has a default here, so implementers must build both.
 */
package app.lifecycle.event

import app.lifecycle.autodispose.LifecycleProvider
import com.uber.autodispose.AutoDisposeConverter
import io.reactivex.Observable

interface ScopeProvider : LifecycleProvider<ScopeEvent> {

    override fun lifecycleObservable(): Observable<ScopeEvent>

    override fun currentLifecycle(): ScopeEvent

    fun <T> getAutoDisposeConverter(): AutoDisposeConverter<T>
    fun <T> getAutoDisposeConverter(until: ScopeEvent): AutoDisposeConverter<T>

}
