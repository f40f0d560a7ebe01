/*
 * Passes a changed channel to a MessageCollection's handler when run. The handler is read at that
 * moment, and nothing happens if none is set.
 */
package app.pendingmessage;

import com.sendbird.syncmanager.handler.MessageCollectionHandler;

import com.sendbird.android.GroupChannel;

public class ChannelUpdateTask implements Runnable {
    public final MessageCollection manager;
    public final GroupChannel channel;

    public ChannelUpdateTask(MessageCollection manager, GroupChannel channel) {
        this.manager = manager;
        this.channel = channel;
    }

    @Override
    public void run() {
        MessageCollectionHandler handler = manager.collectionHandler;
        if (handler != null) {
            handler.onChannelUpdated(manager, channel);
        }
    }
}
