/*
 * Turns a list of removed messages into a REMOVE event that the collection first applies and then
 * announces.
 */
package app.pendingmessage;

import com.sendbird.android.BaseMessage;

import java.util.ArrayList;
import java.util.List;

public class RemovalConsumer implements ResultCallback<List<BaseMessage>> {

    public final MessageCollection manager;

    public RemovalConsumer(final MessageCollection manager) {
        this.manager = manager;
    }

    @Override
    public void accept(List<BaseMessage> removedMessages) {
        MessageCollection manager = this.manager;
        MessageEventAction action = MessageEventAction.REMOVE;
        // Each call gets its own copy of the list, so neither call sees changes the other makes to
        // it.
        manager.applyMessageEvent(new ArrayList<>(removedMessages), action);
        manager.notifyMessageEvent(new ArrayList<>(removedMessages), action);
    }
}
