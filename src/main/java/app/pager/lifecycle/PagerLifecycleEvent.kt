/*
 * Defines the two pager item events and picks, from the last event seen, the event that ends a
 * subscription.
 */
package app.pager.lifecycle

import com.uber.autodispose.OutsideScopeException
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

enum class PagerLifecycleEvent {
  INSTANTIATE, DESTROY;

  companion object {
    val correspondingEvents: CorrespondingEventsFunction<PagerLifecycleEvent> =
      CorrespondingEventsFunction { lastEvent ->
        when (lastEvent) {
          PagerLifecycleEvent.INSTANTIATE -> PagerLifecycleEvent.DESTROY
          // DESTROY has no later event, so subscribing after it is rejected with
          // OutsideScopeException.
          PagerLifecycleEvent.DESTROY ->
            throw OutsideScopeException("Lifecycle has ended! Last event was " + lastEvent)
        }
      }
  }

}
