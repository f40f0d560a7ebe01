/*
 * Declares the operations of a message store: adding, removing and clearing messages, replaying
 * events, and reacting to chunk and channel changes. Every method returns void; any result goes to
 * the callback or Runnable passed in.
 */
package app.pendingmessage;

import com.sendbird.android.BaseMessage;

import java.util.Collection;
import java.util.List;

public interface SyncDataStore {

    void add(List<BaseMessage> messages, BaseMessage contextMessage, Runnable runnable);

    void remove(BaseMessage message, ResultCallback<BaseMessage> callback);

    void removeMultiple(Collection<? extends BaseMessage> message, ResultCallback<? super List<BaseMessage>> callback);

    void clear(MessageCollection handler, ResultCallback<? super Collection<BaseMessage>> callback);

    void destroy();

    void sendAllEvents(SyncCallbacks.CompletionHandler handler);

    void onEmptyChunkCreated(long timestamp, Direction direction);

    void onChunkUpserted(List<? extends BaseMessage> parsingResult, Direction direction);

    void onChannelRemoved();

    /**
     * Direction passed to onEmptyChunkCreated and onChunkUpserted; besides PREV and NEXT it allows
     * BOTH and NONE.
     */
    enum Direction {
        PREV,
        NEXT,
        BOTH,
        NONE
    }
}
