/*
 * Clears a MessageCollection's message state after its channel is removed, then tells its handler.
 * It clears chunkMessages and getChannelUrl, notifies the pending message manager, clears
 * failedMessages under the moveTempToChunk lock, and posts onChannelRemoved through
 * SyncManager.dispatch. The handler is read when that runnable runs, and a null handler is
 * skipped.
 */
package app.pendingmessage;

import com.sendbird.syncmanager.handler.MessageCollectionHandler;
import app.pendingmessage.Logger;

public class ChannelRemovedTask implements Runnable {
    public final MessageCollection manager;

    public ChannelRemovedTask(MessageCollection manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.d("onChannelRemoved - running");

        manager.chunkMessages.clear();
        manager.getChannelUrl.clear();

        manager.pendingMessageManager.onChannelRemoved();

        synchronized (manager.moveTempToChunk) {
            manager.failedMessages.clear();
        }

        SyncManager.dispatch(new Runnable() {
            @Override
            public void run() {
                MessageCollectionHandler handler = manager.collectionHandler;
                if (handler != null) {
                    handler.onChannelRemoved(manager, manager.channel);
                }
            }
        });
    }
}
