/*
 * Names ten fragment lifecycle stages, ATTACH through DETACH, and exposes the mapper giving each
 * stage's end.
 */
package app.lifecycle.fragment

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

enum class FragmentEvent {
  ATTACH,
  CREATE,
  CREATE_VIEW,
  START,
  RESUME,
  PAUSE,
  STOP,
  DESTROY_VIEW,
  DESTROY,
  DETACH;

  companion object {
    val correspondingEvents: CorrespondingEventsFunction<FragmentEvent> = FragmentEventMapper
  }
}
