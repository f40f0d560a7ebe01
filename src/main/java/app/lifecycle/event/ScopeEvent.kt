/*
 * A two-event scope lifecycle whose corresponding-events function is a shared EndEventMapper.
 */
package app.lifecycle.event

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

enum class ScopeEvent {
    CREATE, DESTROY;

    companion object {
        val correspondingEvents: CorrespondingEventsFunction<ScopeEvent> = EndEventMapper()
    }
}
