/*
 * Defines what an activity must offer so streams can be bound to its lifecycle, and holds shared
 * helpers that build AutoDispose converters over such a provider. BaseActivity forwards both
 * interface methods to these helpers. The one-argument helper ends a stream at the event paired
 * with the last one seen.
 */
package app.lifecycle.activity

import app.lifecycle.autodispose.CorrespondingEventsProvider
import app.lifecycle.autodispose.LifecycleProvider
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

interface ActivityLifecycleProvider: LifecycleProvider<ActivityLifecycleEvent> {
    fun <T : Any> getAutoDisposeConverter(): AutoDisposeConverter<T>

    fun <T : Any> getAutoDisposeConverter(until: ActivityLifecycleEvent): AutoDisposeConverter<T>

    object AutoDisposeConverters {
        fun <T : Any> getAutoDisposeConverter(provider: ActivityLifecycleProvider): AutoDisposeConverter<T> {
            return AutoDispose.autoDisposable(CorrespondingEventsProvider(
                provider, ActivityLifecycleEvent.correspondingEvents))
        }

        fun <T : Any> getAutoDisposeConverter(provider: ActivityLifecycleProvider, until: ActivityLifecycleEvent): AutoDisposeConverter<T> {
            return AutoDispose.autoDisposable(CorrespondingEventsProvider(provider, object : CorrespondingEventsFunction<ActivityLifecycleEvent> {
                override fun apply(it: ActivityLifecycleEvent): ActivityLifecycleEvent {
                    // Ignores the last event, so a stream bound at any point ends at the next
                    // until event; with until = DESTROY it stays alive through PAUSE and STOP.
                    return until
                }
            }))
        }
    }

}
