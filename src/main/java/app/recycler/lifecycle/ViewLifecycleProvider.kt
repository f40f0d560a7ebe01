/*
 * Gives any ViewLifecycleProvider, such as LifecycleViewHolder, AutoDispose converters scoped to
 * its view events.
 */
package app.recycler.lifecycle

import app.lifecycle.autodispose.CorrespondingEventsProvider
import app.lifecycle.autodispose.LifecycleProvider
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

interface ViewLifecycleProvider : LifecycleProvider<ViewLifecycleEvent> {

  /**
   * Uses the standard mapping, so for example a subscription made after ATTACH ends at DETACH.
   */
  fun <T> getAutoDisposeConverter(): AutoDisposeConverter<T> {
    return AutoDispose.autoDisposable(
        CorrespondingEventsProvider(this, ViewLifecycleEvent.correspondingEvents)
    )
  }

  /**
   * Every last event maps to until, so the subscription ends at that event whatever stage it
   * started in, and this mapping never throws.
   */
  fun <T> getAutoDisposeConverter(until: ViewLifecycleEvent): AutoDisposeConverter<T> {
    return AutoDispose.autoDisposable(
        CorrespondingEventsProvider(this, CorrespondingEventsFunction<ViewLifecycleEvent> { until })
    )
  }

}
