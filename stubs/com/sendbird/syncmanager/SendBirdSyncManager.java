// Stand-in for the chat SDK's sync manager (com.sendbird.syncmanager): set up for one user; its cache
// is what the open message collections have loaded.
package com.sendbird.syncmanager;

import android.content.Context;

import com.sendbird.syncmanager.handler.CompletionHandler;

public class SendBirdSyncManager {
    private static SendBirdSyncManager instance;
    private static int loggerLevel;

    private final String userId;
    private boolean paused;

    private SendBirdSyncManager(String userId) {
        this.userId = userId;
    }

    /**
     * The context goes unused and the handler hears of success at once; the SDK first opens its
     * local database.
     */
    public static void setup(Context context, String userId, CompletionHandler handler) {
        SendBirdSyncManager previous;
        synchronized (SendBirdSyncManager.class) {
            previous = instance;
            instance = new SendBirdSyncManager(userId);
        }
        // Another user's cache is not kept.
        if (previous != null && previous.userId != null && !previous.userId.equals(userId)) previous.clearCache();
        if (handler != null) handler.onCompleted(null);
    }

    public static synchronized void setLoggerLevel(int level) {
        loggerLevel = level;
    }

    public static synchronized SendBirdSyncManager getInstance() {
        if (instance == null) instance = new SendBirdSyncManager(null);
        return instance;
    }

    static synchronized boolean isSetUp() {
        return instance != null && instance.userId != null;
    }

    public void clearCache() {
        MessageCollection.clearAll();
    }

    public synchronized void resumeSync() {
        paused = false;
    }

    public synchronized void pauseSync() {
        paused = true;
    }
}
