/*
 * Enumerates the activity lifecycle events and supplies the AutoDispose function that picks, from
 * the last event seen, the event at which a stream bound at that moment ends.
 */
package app.lifecycle.activity

import com.uber.autodispose.OutsideScopeException
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

enum class ActivityLifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY;

    // Maps each event to the event that ends its scope
    object ActivityEventMapper : CorrespondingEventsFunction<ActivityLifecycleEvent> {
        override fun apply(lastEvent: ActivityLifecycleEvent): ActivityLifecycleEvent {
            return when (lastEvent) {
                CREATE -> DESTROY
                START -> STOP
                RESUME -> PAUSE
                // A stream bound after PAUSE runs until STOP.
                PAUSE -> STOP
                STOP -> DESTROY
                // After DESTROY no later event can end a scope, so binding at this point fails.
                DESTROY -> throw OutsideScopeException("Lifecycle has ended! Last event "
                        + "was $lastEvent")
            }
        }
    }

    companion object {
        val correspondingEvents: CorrespondingEventsFunction<ActivityLifecycleEvent> = ActivityEventMapper
    }
}
