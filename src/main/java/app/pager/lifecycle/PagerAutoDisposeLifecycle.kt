/*
 * Builds AutoDispose converters that end subscriptions on pager lifecycle events, for any provider
 * of PagerLifecycleEvent.
 */
package app.pager.lifecycle

import app.lifecycle.autodispose.CorrespondingEventsProvider
import app.lifecycle.autodispose.LifecycleCompletableScope
import app.lifecycle.autodispose.LifecycleProvider
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

interface PagerAutoDisposeLifecycle : LifecycleProvider<PagerLifecycleEvent> {

  /**
   * Uses the standard mapping: a subscription made after INSTANTIATE ends at DESTROY, and one made
   * after DESTROY gets OutsideScopeException.
   */
  fun <T> getAutoDisposeConverter(): AutoDisposeConverter<T> {
    return AutoDispose.autoDisposable(
        CorrespondingEventsProvider(this, PagerLifecycleEvent.correspondingEvents)
    )
  }

  fun <T> getAutoDisposeConverter(
    until: PagerLifecycleEvent,
    suppressOutScope: Boolean = false
  ): AutoDisposeConverter<T> {
    // With suppressOutScope the scope comes from LifecycleCompletableScope. Otherwise every last
    // event maps to until, so this mapping never throws, even after DESTROY.
    return AutoDispose.autoDisposable(
        if (suppressOutScope) LifecycleCompletableScope(this, until)
        else CorrespondingEventsProvider(this, CorrespondingEventsFunction<PagerLifecycleEvent> { until })
    )
  }

}
