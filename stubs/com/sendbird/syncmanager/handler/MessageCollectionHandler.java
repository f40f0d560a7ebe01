// Stand-in for the chat SDK's sync manager (com.sendbird.syncmanager): what a message collection
// reports. The specific events fall back to onMessageEvent unless overridden.
package com.sendbird.syncmanager.handler;

import com.sendbird.android.BaseMessage;
import com.sendbird.syncmanager.FailedMessageEventActionReason;
import com.sendbird.syncmanager.MessageCollection;
import com.sendbird.syncmanager.MessageEventAction;

import java.util.List;

public abstract class MessageCollectionHandler {
    @Deprecated
    public abstract void onMessageEvent(MessageCollection collection, List<BaseMessage> messages, MessageEventAction action);

    public void onSucceededMessageEvent(MessageCollection collection, List<BaseMessage> messages, MessageEventAction action) {
        onMessageEvent(collection, messages, action);
    }

    public void onPendingMessageEvent(MessageCollection collection, List<BaseMessage> messages, MessageEventAction action) {
        onMessageEvent(collection, messages, action);
    }

    public void onFailedMessageEvent(MessageCollection collection, List<BaseMessage> messages, MessageEventAction action, FailedMessageEventActionReason reason) {
        onMessageEvent(collection, messages, action);
    }

    public void onNewMessage(MessageCollection collection, BaseMessage message) {
    }
}
