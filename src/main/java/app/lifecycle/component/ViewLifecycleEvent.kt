/*
 * Defines the CREATE/DESTROY lifecycle of a view and the AutoDispose function mapping CREATE to
 * DESTROY, matching ComponentLifecycleEvent event for event.
 */
package app.lifecycle.component

import com.uber.autodispose.OutsideScopeException
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

enum class ViewLifecycleEvent {
    CREATE,
    DESTROY;

    // Maps each event to the event that ends its scope
    object ViewEventMapper : CorrespondingEventsFunction<ViewLifecycleEvent> {
        override fun apply(lastEvent: ViewLifecycleEvent): ViewLifecycleEvent {
            return when (lastEvent) {
                CREATE -> DESTROY
                // After DESTROY no later event exists, so binding at this point throws.
                DESTROY -> throw OutsideScopeException("Lifecycle has ended! Last event "
                        + "was $lastEvent")
            }
        }
    }

    companion object {
        val correspondingEvents: CorrespondingEventsFunction<ViewLifecycleEvent> = ViewEventMapper
    }
}
