package app.pendingmessage;

import g.k.a.z;

import java.util.Collection;
import java.util.List;

/**
 * Store of synced messages. Results come back through the callbacks or the Runnable passed in, not
 * through return values.
 */
public interface SyncDataStore {

    void add(List<z> messages, z contextMessage, Runnable runnable);

    void remove(z message, ResultCallback<z> callback);

    void removeMultiple(Collection<? extends z> message, ResultCallback<? super List<z>> callback);

    void clear(MessageCollection handler, ResultCallback<? super Collection<z>> callback);

    void destroy();

    void sendAllEvents(SyncCallbacks.CompletionHandler handler);

    void onEmptyChunkCreated(long timestamp, Direction direction);

    void onChunkUpserted(List<? extends z> parsingResult, Direction direction);

    void onChannelRemoved();

    enum Direction {
        PREV,
        NEXT,
        BOTH,
        NONE
    }
}
