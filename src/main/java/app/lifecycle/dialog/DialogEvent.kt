/*
 * Names four dialog lifecycle stages and exposes the mapper giving each stage's end.
 */
package app.lifecycle.dialog

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

enum class DialogEvent {
  CREATE,
  START,
  STOP,
  DESTROY;

  companion object {
    val correspondingEvents: CorrespondingEventsFunction<DialogEvent> = DialogEventMapper
  }
}
