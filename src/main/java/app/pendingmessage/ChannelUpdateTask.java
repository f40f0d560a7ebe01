package app.pendingmessage;

import app.pendingmessage.handler.MessageCollectionHandler;

import g.k.a.r1;

/**
 * Passes a channel update to the collection's handler. The handler is read when the task runs, and
 * nothing happens if none is set.
 */
public class ChannelUpdateTask implements Runnable {
    public final MessageCollection manager;
    public final r1 channel;

    public ChannelUpdateTask(MessageCollection manager, r1 channel) {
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
