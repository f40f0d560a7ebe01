/*
 * Pulls the current user's group channel change logs page by page on a background thread and
 * applies them to the local channel cache and database. Each loop reads the saved change-log token
 * and requests changes by that token, or by the current time if none is stored. It then blocks on
 * a latch until the result has been applied. The applying task upserts updated channels and
 * deletes removed ones from the database and the in-memory cache. It then saves the returned token
 * and notifies listeners and ChannelManager. The thread stops after a request error or once a page
 * reports no more changes.
 */
package app.pendingmessage;

import android.content.SharedPreferences;

import com.sendbird.android.SendBirdException;

import app.pendingmessage.SyncLog;
import e.b.k.k_2.e_2;
import com.sendbird.android.SendBird;
import com.sendbird.android.GroupChannel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class ChangeLogSyncer {
    public ChangeLogSyncThread syncThread;
    /**
     * True once a page arrived with hasMore false, that is, once the change logs were fully caught
     * up.
     */
    public boolean initialized = false;
    /**
     * Iterated under its own monitor when results are delivered, so changes to it should hold the
     * same lock.
     */
    public final List<ChangeLogListener> listeners = new ArrayList<>();
    /**
     * Created on the first getInstance call; later calls return the same object.
     */
    public static ChangeLogSyncer instance;


    public interface ChangeLogListener {
        void onSynced(List<GroupChannel> updatedChannels, List<String> deletedChannelUrls);
    }

    public static ChangeLogSyncer getInstance() {
        if (instance == null) {
            instance = new ChangeLogSyncer();
        }
        return instance;
    }

    /**
     * Skipped once initialized unless forced. A thread is started only when none is running.
     */
    public void startSync(boolean force) {
        if (!force && this.initialized) {
            return;
        }
        if (this.syncThread == null || !this.syncThread.isAlive()) {
            this.syncThread = new ChangeLogSyncThread();
            this.syncThread.start();
        }
    }

    public class ChangeLogSyncThread extends Thread {
        /**
         * Checked only at the top of each loop, so setting it lets the current page finish before
         * the thread exits.
         */
        public boolean stopped = false;

        @Override
        public void run() {
            SyncLog.d("ChannelChangeLogSyncThread run()");
            while (!this.stopped) {
                // A new latch per page makes the loop wait until either the error path or the
                // apply task's onResult counts it down.
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                SharedPreferences preferences = PrefsManager.getInstance().preferences;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("channel_change_log_token_");
                stringBuilder.append(SyncManager.getInstance().appId);
                // The key is the prefix plus the app id, the same key written after a successful
                // apply, so each request resumes from the last applied page.
                final String savedToken = preferences.getString(stringBuilder.toString(), null);
                SendBird.GetMyGroupChannelChangeLogsHandler changeLogsHandler = new SendBird.GetMyGroupChannelChangeLogsHandler() {
                    @Override
                    public void onResult(final List<GroupChannel> list, final List<String> deletedChannelUrls, final boolean hasMore, final String token, SendBirdException sendBirdException) {
                        SyncLog.d("ChannelChangeLogSyncThread onResult(). updatedChannels = " + (list == null ? "null" : Integer.valueOf(list.size())) + ", deletedChannelUrls = " + (deletedChannelUrls != null ? Integer.valueOf(deletedChannelUrls.size()) : "null") + ", hasMore = " + hasMore + ", token = " + token + ", e = " + sendBirdException);
                        // On a request error the thread stops without saving a token; a later
                        // thread resumes from the previously saved one.
                        if (sendBirdException != null) {
                            ChangeLogSyncThread.this.stopped = true;
                            countDownLatch.countDown();
                            return;
                        }
                        // The apply task still runs for this last page; stopped only ends the loop
                        // after the latch is released.
                        if (!hasMore) {
                            ChangeLogSyncer.this.initialized = true;
                            ChangeLogSyncThread.this.stopped = true;
                        }
                        AsyncTasks.executeTask(new ResultCallback2<List<GroupChannel>>() {
                            @Override
                            public List<GroupChannel> call(String userId) throws Exception {
                                if (list != null) {
                                    // updateChannel runs for each channel before the batch upsert;
                                    // the second element of the upsert result is what
                                    // ChannelManager later receives as updated channels.
                                    for (GroupChannel cachedGroupChannel : list) {
                                        CacheRegistry.getInstance().updateChannel(userId, cachedGroupChannel);
                                    }
                                }
                                List<GroupChannel> upsertedChannels = null;
                                if (list != null) {
                                    upsertedChannels = (List) CacheRegistry.getInstance().channelCache.upsertChannels(userId, list).second;
                                }
                                ChannelCache channelCache = CacheRegistry.getInstance().channelCache;
                                ChannelApi channelApi = ChannelApi.getInstance();
                                SyncLog.d("deleteChannels. userId = " + userId + " , channel url list size = " + deletedChannelUrls.size());
                                // If a database deletion fails, the task ends here before the
                                // in-memory cache is touched, so the cache and saved token stay as
                                // they were.
                                try {
                                    for (String channelUrl : deletedChannelUrls) {
                                        channelApi.deleteChannel(userId, channelUrl);
                                    }
                                } catch (Exception e) {
                                    SyncLog.d(e);
                                    throw e_2.S(810001, e);
                                }
                                // The in-memory removal is done under the cache lock so other
                                // holders of that lock never see a partial change.
                                synchronized (channelCache.lock) {
                                    for (String channelUrl : deletedChannelUrls) {
                                        channelCache.channels.remove(channelUrl);
                                    }
                                }
                                ChannelApi.getInstance().deleteChannelData(userId, deletedChannelUrls);
                                return upsertedChannels;
                            }

                            @Override
                            public void onResult(List<GroupChannel> upsertedChannels, SendBirdException exception) {
                                // On failure no token is saved and no listener is called, but the
                                // latch is still released; if hasMore was true, the loop refetches
                                // the same page with the old token.
                                if (exception == null) {
                                    // Persist the token so the next run continues from here.
                                    PrefsManager.getInstance().preferences.edit().putString("channel_change_log_token_" + SyncManager.getInstance().appId, token).apply();
                                    synchronized (ChangeLogSyncer.this.listeners) {
                                        for (ChangeLogListener changeLogListener : ChangeLogSyncer.this.listeners) {
                                            changeLogListener.onSynced(list, deletedChannelUrls);
                                        }
                                    }
                                    if (upsertedChannels != null) {
                                        ChannelManager.getInstance().onChannelsUpdated(upsertedChannels);
                                    }
                                    ChannelManager.getInstance().onChannelsDeleted(deletedChannelUrls);
                                }
                                countDownLatch.countDown();
                            }
                        });
                    }
                };
                // With no saved token the log starts at the current time, so earlier changes are
                // not fetched.
                if (savedToken == null) {
                    SendBird.getMyGroupChannelChangeLogsByTimestamp(Calendar.getInstance().getTimeInMillis(), null, true, changeLogsHandler);
                } else {
                    SendBird.getMyGroupChannelChangeLogsByToken(savedToken, null, true, changeLogsHandler);
                }
                try {
                    // An interrupt only prints the stack trace; the loop then rechecks stopped and
                    // may send another request.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
