/*
 * Tells AutoDispose when a scope bound after a dialog event must close: CREATE and STOP close at
 * DESTROY, while START closes at STOP.
 */
package app.lifecycle.dialog

import com.uber.autodispose.OutsideScopeException
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

/**
 * Maps each [DialogEvent] to the event that ends its scope.
 */
internal object DialogEventMapper : CorrespondingEventsFunction<DialogEvent> {

  override fun apply(lastEvent: DialogEvent): DialogEvent {
    return when (lastEvent) {
      DialogEvent.CREATE -> DialogEvent.DESTROY
      DialogEvent.START -> DialogEvent.STOP
      DialogEvent.STOP -> DialogEvent.DESTROY
      // DESTROY has no later event, so binding after it fails with an out-of-scope error.
      DialogEvent.DESTROY -> throw OutsideScopeException(
          "Lifecycle has ended! Last event was $lastEvent")
    }
  }
}
