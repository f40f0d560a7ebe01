// Stand-in for the chat SDK's sync manager (com.sendbird.syncmanager): a window on a channel's
// messages. It fetches pages before and after its starting point and reports each change to its
// handler, on the caller's thread; a message received through the SDK's channel handler is inserted
// into every open collection of its channel.
package com.sendbird.syncmanager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.handler.CompletionHandler;
import com.sendbird.syncmanager.handler.FetchCompletionHandler;
import com.sendbird.syncmanager.handler.MessageCollectionHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessageCollection {

    public enum Direction {
        PREVIOUS,
        NEXT
    }

    public interface CreateHandler {
        void onResult(MessageCollection collection, SendBirdException e);
    }

    private static final int ERR_NOT_SET_UP = 800300;
    private static final Comparator<BaseMessage> ORDER = (a, b) -> a.getCreatedAt() != b.getCreatedAt()
            ? Long.compare(a.getCreatedAt(), b.getCreatedAt())
            : Long.compare(a.getMessageId(), b.getMessageId());
    private static final List<MessageCollection> open = new ArrayList<>();
    private static final SendBird.ChannelHandler receiver = new SendBird.ChannelHandler() {
        @Override
        public void onMessageReceived(BaseChannel channel, BaseMessage message) {
            List<MessageCollection> collections;
            synchronized (open) {
                collections = new ArrayList<>(open);
            }
            for (MessageCollection collection : collections) {
                if (collection.channel.getUrl().equals(channel.getUrl())) collection.received(message);
            }
        }
    };

    private final GroupChannel channel;
    private final MessageFilter filter;
    private final long startingPoint;
    private final List<BaseMessage> loaded = new ArrayList<>();
    private int limit = 30;
    private MessageCollectionHandler handler;

    private MessageCollection(GroupChannel channel, MessageFilter filter, long startingPoint) {
        this.channel = channel;
        this.filter = filter;
        this.startingPoint = startingPoint;
    }

    public static void create(String channelUrl, MessageFilter filter, long startingPoint, CreateHandler handler) {
        if (!SendBirdSyncManager.isSetUp()) {
            handler.onResult(null, new SendBirdException("The sync manager is not set up.", ERR_NOT_SET_UP));
            return;
        }
        MessageCollection collection = new MessageCollection(GroupChannel.channelOf(channelUrl), filter, startingPoint);
        synchronized (open) {
            open.add(collection);
        }
        SendBird.addChannelHandler(MessageCollection.class.getName(), receiver);
        handler.onResult(collection, null);
    }

    static void clearAll() {
        List<MessageCollection> collections;
        synchronized (open) {
            collections = new ArrayList<>(open);
        }
        for (MessageCollection collection : collections) {
            synchronized (collection) {
                collection.loaded.clear();
            }
            collection.report(new ArrayList<>(), MessageEventAction.CLEAR);
        }
    }

    public synchronized void setLimit(int limit) {
        this.limit = limit;
    }

    public synchronized void setCollectionHandler(MessageCollectionHandler handler) {
        this.handler = handler;
    }

    public GroupChannel getChannel() {
        return channel;
    }

    /**
     * This stub reads only the messages the channel holds in memory and always ends with true and
     * a null error, even when nothing is found. The sync manager's fetch goes through the chat
     * service and can end with an error.
     */
    public void fetchSucceededMessages(Direction direction, FetchCompletionHandler handler) {
        List<BaseMessage> fetched = new ArrayList<>();
        synchronized (this) {
            BaseMessage bound = loaded.isEmpty() ? null : loaded.get(direction == Direction.PREVIOUS ? 0 : loaded.size() - 1);
            for (BaseMessage message : channel.storedMessages()) {
                if (!filter.matches(message)) continue;
                boolean inPage = direction == Direction.PREVIOUS
                        ? (bound == null ? message.getCreatedAt() <= startingPoint : ORDER.compare(message, bound) < 0)
                        : (bound == null ? message.getCreatedAt() > startingPoint : ORDER.compare(message, bound) > 0);
                if (inPage) fetched.add(message);
            }
            fetched.sort(ORDER);
            if (fetched.size() > limit) {
                fetched = direction == Direction.PREVIOUS
                        ? new ArrayList<>(fetched.subList(fetched.size() - limit, fetched.size()))
                        : new ArrayList<>(fetched.subList(0, limit));
            }
            loaded.addAll(fetched);
            loaded.sort(ORDER);
        }
        if (!fetched.isEmpty()) report(fetched, MessageEventAction.INSERT);
        if (handler != null) handler.onCompleted(true, null);
    }

    public void fetchSucceededMessages(Direction direction, CompletionHandler handler) {
        fetchSucceededMessages(direction, (FetchCompletionHandler) (success, e) -> handler.onCompleted(e));
    }

    /** Puts a message (such as one just sent) into the collection: UPDATE if it is held, INSERT if not. */
    public void updateMessage(BaseMessage message) {
        if (message == null || !filter.matches(message)) return;
        MessageEventAction action = MessageEventAction.INSERT;
        synchronized (this) {
            int index = indexOf(message);
            if (index >= 0) {
                loaded.set(index, message);
                action = MessageEventAction.UPDATE;
            } else {
                loaded.add(message);
                loaded.sort(ORDER);
            }
        }
        report(Collections.singletonList(message), action);
    }

    private void received(BaseMessage message) {
        if (!filter.matches(message)) return;
        MessageCollectionHandler current;
        synchronized (this) {
            if (indexOf(message) >= 0) return;
            loaded.add(message);
            loaded.sort(ORDER);
            current = handler;
        }
        report(Collections.singletonList(message), MessageEventAction.INSERT);
        if (current != null) current.onNewMessage(this, message);
    }

    /** Deletes the message from its channel; every open collection of that channel that holds it reports REMOVE. */
    public void deleteMessage(BaseMessage message) {
        if (message == null) return;
        channel.deleteStoredMessage(message);
        List<MessageCollection> collections;
        synchronized (open) {
            collections = new ArrayList<>(open);
        }
        for (MessageCollection collection : collections) {
            if (collection.channel != channel) continue;
            boolean held;
            synchronized (collection) {
                int index = collection.indexOf(message);
                held = index >= 0;
                if (held) collection.loaded.remove(index);
            }
            if (held) collection.report(Collections.singletonList(message), MessageEventAction.REMOVE);
        }
    }

    /** Closes the collection: it reports nothing more. */
    public void remove() {
        synchronized (open) {
            open.remove(this);
        }
        synchronized (this) {
            handler = null;
            loaded.clear();
        }
    }

    private int indexOf(BaseMessage message) {
        for (int i = 0; i < loaded.size(); i++) {
            if (loaded.get(i).getMessageId() == message.getMessageId()) return i;
        }
        return -1;
    }

    private void report(List<BaseMessage> messages, MessageEventAction action) {
        MessageCollectionHandler current;
        synchronized (this) {
            current = handler;
        }
        if (current != null) current.onSucceededMessageEvent(this, messages, action);
    }
}
