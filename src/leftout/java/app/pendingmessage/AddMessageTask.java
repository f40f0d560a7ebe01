/*
 * Runs on the store's single-thread executor to register one newly sent pending message, notify
 * the caller, and schedule a delayed database write for it. Duplicates are rejected through
 * currentSessionMessages until sendAllEvents sets allEventsSent, and through allPendingMessages
 * after that. A registered message goes into allPendingMessages and unsentMessages. An
 * InsertCallback is then scheduled 3000 ms later, and its future is kept under the request id so
 * that the remove, clear and destroy paths can cancel the write before it happens.
 */
package app.pendingmessage;

import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import com.sendbird.android.BaseMessage;
import app.pendingmessage.Logger;

public class AddMessageTask implements Runnable {
    public final PendingMessageStore store;
    public final BaseMessage message;
    public final List chunkMessages;
    public final Runnable callback;

    public AddMessageTask(PendingMessageStore store, BaseMessage message, List chunkMessages, Runnable callback) {
        this.store = store;
        this.message = message;
        this.chunkMessages = chunkMessages;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Once events have been sent, a request id that is already known, whether loaded from the
        // database or added earlier, is ignored without calling the callback.
        if (store.allEventsSent
                && store.allPendingMessages.containsKey(message.getRequestId())) {
            // Events were already sent to view.
            Logger.d("message already in set: " + message.getRequestId());
            return;
        }

        final PendingMessageWrapper wrapper = new PendingMessageWrapper(message, chunkMessages);
        Logger.d("new wrapper=" + wrapper);
        // Before events are sent, only ids seen in this session count as duplicates, so a message
        // loaded from the database can still be added again under the same key.
        if (!store.allEventsSent && store.currentSessionMessages.containsKey(message.getRequestId())) {
            // Duplicate message in current session.
            Logger.d("message already in currentSession: " + PendingMessageStore.describeMessages(store.currentSessionMessages.values()));
            return;
        }

        if (!store.allEventsSent) {
            store.currentSessionMessages.put(wrapper.getIdentifier(), wrapper);
        }

        store.allPendingMessages.put(wrapper.getIdentifier(), wrapper);
        store.unsentMessages.put(wrapper.getIdentifier(), wrapper);

        callback.run();

        final InsertCallback insertCallback = new InsertCallback(this, wrapper);
        // The shutdown check and the schedule call share scheduleLock with destroy and
        // onChannelRemoved, so the scheduler cannot be shut down between the two steps.
        synchronized (store.scheduleLock) {
            if (store.scheduler.isShutdown()) {
                return;
            }

            final CallbackRunnable command = new CallbackRunnable(store, insertCallback);
            // Persists the message once, after the given delay, unless the future is cancelled first.
            final ScheduledFuture<?> future = store.scheduler.schedule(command, 3000, TimeUnit.MILLISECONDS);
            store.scheduledFutures.put(message.getRequestId(), future);
        }
    }
}
