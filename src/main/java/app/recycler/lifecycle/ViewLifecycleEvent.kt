/*
 * Lists view holder lifecycle events and maps each last event seen to the event that ends a
 * subscription started then.
 */
package app.recycler.lifecycle

import com.uber.autodispose.OutsideScopeException
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

enum class ViewLifecycleEvent {
  CREATE, BIND, ATTACH, DETACH, RECYCLE, DESTROY;

  companion object {
    val correspondingEvents: CorrespondingEventsFunction<ViewLifecycleEvent> =
      CorrespondingEventsFunction { lastEvent ->
        when (lastEvent) {
          ViewLifecycleEvent.CREATE -> ViewLifecycleEvent.DESTROY
          ViewLifecycleEvent.BIND -> ViewLifecycleEvent.RECYCLE
          ViewLifecycleEvent.ATTACH -> ViewLifecycleEvent.DETACH
          ViewLifecycleEvent.DETACH -> ViewLifecycleEvent.RECYCLE
          ViewLifecycleEvent.RECYCLE -> ViewLifecycleEvent.DESTROY
          ViewLifecycleEvent.DESTROY ->
            throw OutsideScopeException("Lifecycle has ended! Last event was " + lastEvent)
        }
      }
  }

}
