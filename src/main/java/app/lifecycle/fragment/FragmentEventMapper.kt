/*
 * Tells AutoDispose which fragment event closes a scope bound after a given event, pairing each
 * setup event with its mirror and each teardown event with a later teardown event.
 */
package app.lifecycle.fragment

import com.uber.autodispose.OutsideScopeException
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

/**
 * Maps each [FragmentEvent] to the event that ends its scope.
 */
internal object FragmentEventMapper : CorrespondingEventsFunction<FragmentEvent> {

  override fun apply(lastEvent: FragmentEvent): FragmentEvent {
    return when (lastEvent) {
      FragmentEvent.ATTACH -> FragmentEvent.DETACH
      FragmentEvent.CREATE -> FragmentEvent.DESTROY
      FragmentEvent.CREATE_VIEW -> FragmentEvent.DESTROY_VIEW
      FragmentEvent.START -> FragmentEvent.STOP
      FragmentEvent.RESUME -> FragmentEvent.PAUSE
      // PAUSE has no mirror of its own, so scopes bound after it run until STOP.
      FragmentEvent.PAUSE -> FragmentEvent.STOP
      FragmentEvent.STOP -> FragmentEvent.DESTROY
      FragmentEvent.DESTROY_VIEW -> FragmentEvent.DESTROY
      FragmentEvent.DESTROY -> FragmentEvent.DETACH
      // DETACH is last, so binding after it fails with an out-of-scope error.
      FragmentEvent.DETACH -> throw OutsideScopeException(
          "Lifecycle has ended! Last event was $lastEvent")
    }
  }
}
