/*
 * Reacts to a finished pending-message sync by telling each MessageCollection of the same channel
 * what happened. When not all events have gone out, removed messages are first narrowed to the
 * current session. They are then sent as REMOVE events to both the message and the pending-message
 * listeners. Failed messages are checked against each collection's pending list while holding its
 * pendingLock. A FailedMessagesTask is queued for a collection only when some failed message has
 * no pending match there. The list passed to accept is not read.
 */
package app.pendingmessage;

import e.b.k.k_2.e_2;
import com.sendbird.android.BaseMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CacheUpdateConsumer implements ResultCallback<List<BaseMessage>> {
    public final PendingMessageStore cache;
    /**
     * Values are the messages reported as removed; only the keys are used when filtering against
     * the session.
     */
    public final Map removedMessages;
    public final PendingMessageStore.SyncResult pendingUpdates;

    public CacheUpdateConsumer(PendingMessageStore cache2, Map map, PendingMessageStore.SyncResult syncResult) {
        this.cache = cache2;
        this.removedMessages = map;
        this.pendingUpdates = syncResult;
    }

    @Override
    public void accept(List<BaseMessage> list) {
        ChannelManager channelManager = ChannelManager.getInstance();
        // Before every event has been sent, removals whose keys are not in currentSessionMessages
        // are dropped, so only this session's messages are reported; keys {a, b} with session keys
        // {b, c} leave only b.
        if (!this.cache.allEventsSent) {
            this.removedMessages.keySet().retainAll(this.cache.currentSessionMessages.keySet());
        }
        if (!this.removedMessages.isEmpty()) {
            String channelUrl = this.cache.channel.getChannelUrl();
            Collection collection = this.removedMessages.values();
            if (collection != null && !collection.isEmpty()) {
                for (MessageCollection messageCollection : (List<MessageCollection>) (List) channelManager.getMessageCollections()) {
                    if (!channelUrl.equals(messageCollection.getChannelUrl())) {
                        continue;
                    }
                    // Each notify call gets its own copy of the values, so neither receiver shares
                    // a list with the other or with the map.
                    ArrayList removedList = new ArrayList<>(collection);
                    ChangeAction changeAction = ChangeAction.REMOVE;
                    messageCollection.notifyMessageEvent(removedList, changeAction);
                    messageCollection.notifyPendingMessageEvent(new ArrayList<>(collection), changeAction);
                }
            }
        }
        if (!this.pendingUpdates.failed.isEmpty()) {
            String channelUrl = this.cache.channel.getChannelUrl();
            Collection<BaseMessage> collection = this.pendingUpdates.failed.values();
            if (collection != null && !collection.isEmpty()) {
                for (MessageCollection messageCollection : (List<MessageCollection>) (List) channelManager.getMessageCollections()) {
                    if (!channelUrl.equals(messageCollection.getChannelUrl())) {
                        continue;
                    }
                    Set set;
                    if (collection.isEmpty()) {
                        set = Collections.emptySet();
                    } else {
                        HashSet unmatched = new HashSet<>();
                        set = unmatched;
                        // Keep the messages that have no pending counterpart with the same request id.
                        synchronized (messageCollection.pendingLock) {
                            for (BaseMessage message : collection) {
                                // A message whose e_2.V value is empty counts as unmatched without
                                // scanning the pending list.
                                if (e_2.V(message).isEmpty()) {
                                    unmatched.add(message);
                                    continue;
                                }
                                boolean found = false;
                                for (BaseMessage pendingMessage : messageCollection.pendingMessages) {
                                    if (e_2.V(pendingMessage).equals(message.getRequestId())) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    unmatched.add(message);
                                }
                            }
                        }
                    }
                    // The unmatched set only decides whether the task runs; the task receives the
                    // whole failed collection. Failed A and B, with a pending list holding only
                    // A's request id, leave {B}, so the task is queued with both A and B.
                    if (set.isEmpty()) {
                        continue;
                    }
                    AsyncTasks.executeRunnable(new FailedMessagesTask(messageCollection, collection));
                }
            }
        }
    }
}
