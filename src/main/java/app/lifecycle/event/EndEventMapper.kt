/*
 * Maps a lifecycle's last event to the event that ends its scope. CREATE maps to DESTROY, and
 * DESTROY throws because nothing follows it.
 */
package app.lifecycle.event

import com.uber.autodispose.OutsideScopeException
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

class EndEventMapper : CorrespondingEventsFunction<ScopeEvent> {
    override fun apply(lastEvent: ScopeEvent): ScopeEvent {
        return when(lastEvent){
            ScopeEvent.CREATE -> ScopeEvent.DESTROY
            ScopeEvent.DESTROY -> throw OutsideScopeException("Lifecycle has ended! Last event was $lastEvent")
        }
    }
}
