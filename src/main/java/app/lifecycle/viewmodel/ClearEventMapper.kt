/*
 * Corresponding-events function for ViewLifecycleEvent: a scope opened at CREATE ends at CLEAR.
 */
package app.lifecycle.viewmodel

import com.uber.autodispose.OutsideScopeException
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

class ClearEventMapper : CorrespondingEventsFunction<ViewLifecycleEvent> {
    override fun apply(lastEvent: ViewLifecycleEvent): ViewLifecycleEvent {
        return when (lastEvent) {
            ViewLifecycleEvent.CREATE -> {
                ViewLifecycleEvent.CLEAR
            }
            // CLEAR has no later event, so asking for its end throws OutsideScopeException instead
            // of returning one.
            ViewLifecycleEvent.CLEAR -> {
                throw OutsideScopeException("Lifecycle has ended! Last event was $lastEvent")
            }
        }
    }
}
