/*
 * Defines the two-event lifecycle of a component and the AutoDispose function that sends any
 * stream bound after CREATE to DESTROY.
 */
package app.lifecycle.component

import com.uber.autodispose.OutsideScopeException
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

enum class ComponentLifecycleEvent {
    CREATE,
    DESTROY;

    // Maps each event to the event that ends its scope
    object ComponentEventMapper : CorrespondingEventsFunction<ComponentLifecycleEvent> {
        override fun apply(lastEvent: ComponentLifecycleEvent): ComponentLifecycleEvent {
            return when (lastEvent) {
                CREATE -> DESTROY
                // A stream bound once DESTROY has been seen has no later event to end at, so
                // binding at this point fails.
                DESTROY -> throw OutsideScopeException("Lifecycle has ended! Last event "
                        + "was $lastEvent")
            }
        }
    }

    companion object {
        val correspondingEvents: CorrespondingEventsFunction<ComponentLifecycleEvent> = ComponentEventMapper
    }
}
