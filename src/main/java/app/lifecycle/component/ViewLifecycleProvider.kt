/*
 * Contract for views that publish ViewLifecycleEvents and supply AutoDispose converters, with or
 * without a fixed end event.
 */
package app.lifecycle.component

import app.lifecycle.autodispose.LifecycleProvider
import com.uber.autodispose.AutoDisposeConverter

interface ViewLifecycleProvider: LifecycleProvider<ViewLifecycleEvent> {
    fun <T : Any> getAutoDisposeConverter(): AutoDisposeConverter<T>

    fun <T : Any> getAutoDisposeConverter(until: ViewLifecycleEvent): AutoDisposeConverter<T>
}
