/*
 * Defines what a component must offer so streams can be bound to its CREATE/DESTROY lifecycle,
 * with shared helpers that build AutoDispose converters over such a provider. The one-argument
 * helper ends a stream at the event paired with the last one seen, so binding after CREATE ends at
 * DESTROY. ConnectionComponent forwards both interface methods here.
 */
package app.lifecycle.component

import app.lifecycle.autodispose.CorrespondingEventsProvider
import app.lifecycle.autodispose.LifecycleProvider
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

interface ComponentLifecycleProvider: LifecycleProvider<ComponentLifecycleEvent> {
    fun <T : Any> getAutoDisposeConverter(): AutoDisposeConverter<T>

    fun <T : Any> getAutoDisposeConverter(until: ComponentLifecycleEvent): AutoDisposeConverter<T>

    object ComponentAutoDisposeConverters {
        fun <T : Any> getAutoDisposeConverter(provider: ComponentLifecycleProvider): AutoDisposeConverter<T> {
            return AutoDispose.autoDisposable(CorrespondingEventsProvider(
                provider, ComponentLifecycleEvent.correspondingEvents))
        }

        fun <T : Any> getAutoDisposeConverter(provider: ComponentLifecycleProvider, until: ComponentLifecycleEvent): AutoDisposeConverter<T> {
            return AutoDispose.autoDisposable(CorrespondingEventsProvider(provider, object : CorrespondingEventsFunction<ComponentLifecycleEvent> {
                override fun apply(it: ComponentLifecycleEvent): ComponentLifecycleEvent {
                    // Returns until whatever event was last seen.
                    return until
                }
            }))
        }
    }
}
