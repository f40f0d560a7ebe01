/*
 * Two-event ViewModel lifecycle; ClearEventMapper ends a CREATE scope at CLEAR.
 */
package app.lifecycle.viewmodel

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

enum class ViewLifecycleEvent {
    CREATE, CLEAR;

    companion object {
        val correspondingEvents: CorrespondingEventsFunction<ViewLifecycleEvent> = ClearEventMapper()
    }
}
