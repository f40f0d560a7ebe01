/*
 * Sets up and controls a local cache and sync of SendBird channels and messages. setup checks its
 * inputs and creates the shared singletons. On a worker, it then reloads channels and message
 * chunks from the database, resets channel list and change log syncing, registers channel handlers
 * and starts the scheduler. pauseSync and resumeSync stop and restart the same workers, and the
 * two clearCache methods wipe memory caches, preferences, jobs and database tables. Callbacks
 * reach the caller through dispatch, on the thread chosen by the Options that setup locks.
 */
package app.pendingmessage;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.sendbird.android.SendBirdException;

import e.b.k.k_2.e_2;

import com.sendbird.android.SendBird;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SyncManager {
    /**
     * Set by setup; it prefixes preference keys such as the per-channel change log token key.
     */
    public static String appId;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created by the first setup and reused on later setup calls, which only replace its options.
     */
    public static SyncManager instance;

    /**
     * Set by pauseSync and cleared by resumeSync; resumeSync starts channel list tasks only while
     * it is false.
     */
    public boolean paused = false;
    public Options options;
    /**
     * Single thread that runs dispatched work when threadOption is SINGLE_THREAD; dispatch skips
     * it once it is shut down.
     */
    public ExecutorService executor;

    public static final int LOGGER_NONE      = 0;
    public static final int LOGGER_INFO      = 1;

    public SyncManager(Options options) {
        this.options = options;
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Posts a runnable to the thread the options select: the main looper for UI_THREAD, this
     * manager's executor for SINGLE_THREAD, or options.handler for HANDLER. With no instance, no
     * options or no thread option, it falls back to the main looper. The runnable is dropped, not
     * run inline, when HANDLER has no handler or the executor is shut down.
     */
    public static void dispatch(Runnable runnable) {
        Options options = null;
        if (SyncManager.instance != null) {
            options = SyncManager.instance.getOptions();
        }

        if (options != null && options.threadOption != null) {
            switch (options.threadOption) {
                case UI_THREAD:
                    if (mainHandler != null) {
                        mainHandler.post(runnable);
                    }
                    break;
                case SINGLE_THREAD:
                    // getInstance throws rather than returning null; this branch is reached only
                    // after options were read from an existing instance.
                    if (SyncManager.getInstance() != null) {
                        ExecutorService executor = SyncManager.getInstance().executor;
                        if (!executor.isShutdown()) {
                            executor.execute(runnable);
                        }
                    }
                    break;
                case HANDLER:
                    if (options.handler != null) {
                        options.handler.post(runnable);
                    }
                    break;
                default:
                    if (mainHandler != null) {
                        mainHandler.post(runnable);
                    }
                    break;
            }
        } else {
            if (mainHandler != null) {
                mainHandler.post(runnable);
            }
        }
    }

    /**
     * Throws a RuntimeException built from e_2.R while setup has not created the instance, so
     * other calls use it as a setup check.
     */
    public static SyncManager getInstance() {
        if (instance != null) {
            return instance;
        }

        throw new RuntimeException(e_2.R(810100));
    }

    // Set logger level
    public static void setLoggerLevel(int level) {
        SyncLog.logger.setLoggerLevel(level);
    }

    /**
     * @param context     Context used for the preferences and the database.
     * @param appId       Application ID.
     * @param callback    Callback which handles the result.
     */
    public static void setup(Context context, String appId, SyncCallbacks.CompletionHandler callback) {
        // Builder defaults: UI thread, resend policy NONE, capacity Integer.MAX_VALUE, 20 failed
        // messages per channel, 7 retention days and 10 resend retries.
        Options options = new Options.OptionsBuilder()
                .build();

        setup(context, appId, options, callback);
    }

    /**
     * @param context     Context used for the preferences and the database.
     * @param appId       Application ID.
     * @param options     Options for configuration.
     * @param callback    Callback which handles the result.
     */
    public static void setup(final Context context, String appId, Options options, final SyncCallbacks.CompletionHandler callback) {
        // setup runs in two stages: creation of the singletons and preferences on the calling
        // thread, then an asynchronous reload from the database whose outcome reaches callback
        // through dispatch.
        SyncLog.logger.info("context : " + context);

        // Check availability
        if (context == null || appId == null) {
            // A missing context or appId reports an error through callback and returns before any
            // state is created or changed.
            dispatch(new Runnable() {

                @Override
                public void run() {
                    if (callback != null) {
                        callback.onCompleted(e_2.R(810300));
                    }
                }
            });
            return;
        }

        // Save instances
        if (instance == null) {
            instance = new SyncManager(options);
        } else {
            // A second setup keeps the existing instance, with its executor and paused flag, and
            // only replaces the options.
            instance.options = options;
        }

        SyncManager.getInstance().options.locked = true;  // lock the options

        SyncManager.appId = appId;

        // Store version of current sync manager
        try {
            // Any failure here, Errors included, is only logged, so setup continues.
            if (e_2.Z("3.0.127")) {
                SendBird.addExtension("sb_syncmanager", getSDKVersion());
            }
        } catch (Throwable e) {
            SyncLog.logger.debug(e);
        }

        // Initialize the SharedPreferences
        SharedPreferencesManager.init(context);

        // Initialize the database helper class
        synchronized (ChannelApi.class) {
            // Creation is synchronized on the ChannelApi class, so two concurrent setup calls
            // cannot both construct it.
            if (ChannelApi.instance == null) {
                ChannelApi.instance = new ChannelApi(context);
            }
        }

        // Initialize the channel cache
        if (CacheRegistry.instance == null) {
            // Each singleton is built only if absent, so a repeated setup keeps the existing
            // caches and their handlers.
            CacheRegistry.instance = new CacheRegistry();
        }

        // Initialize the channel manager
        if (ChannelManager.instance == null) {
            ChannelManager.instance = new ChannelManager();
        }

        // Load data from DB
        AsyncTasks.execute(new ResultCallback2<Void>() {

            @Override
            public Void call(String userID) throws Exception {
                // For the given userID, this rebuilds the channel cache and then the chunk cache
                // from the database. In between, it resets channel list and change log syncing and
                // registers the channel cache handler. It ends by registering the ChannelManager
                // handler and scheduling sync jobs.
                CacheRegistry cacheRegistry = CacheRegistry.getInstance();
                ChannelCache channelCache = cacheRegistry.channelCache;
                // The map is emptied before the read and refilled under the lock afterwards, so
                // the cursor work happens outside the lock.
                channelCache.channelCache.clear();

                ChannelApi channelDatabase = ChannelApi.getInstance();
                SyncLog.logger.debug("getAllChannels. userId = " + userID);
                List<GroupChannel> tempList;
                Cursor channelCursor = null;
                try {
                    channelCursor = channelDatabase.queryChannels(userID);
                    tempList = new ArrayList<>();
                    // A null or empty cursor leaves tempList empty, so the channel cache ends up
                    // cleared.
                    if (channelCursor != null && channelCursor.getCount() != 0) {
                        while (channelCursor.moveToNext()) {
                            byte[] serializedData = channelCursor.getBlob(channelCursor.getColumnIndex("serialized_data"));
                            // Rows without serialized data are skipped, as are rows that build
                            // into something other than GroupChannel.
                            if (serializedData != null) {
                                BaseChannel channel = BaseChannel.buildFromSerializedData(serializedData);
                                if (channel instanceof GroupChannel) {
                                    tempList.add((GroupChannel) channel);
                                }
                            }
                        }
                    }
                } catch (Error e) {
                    SyncLog.logger.debug(e);
                    // Only Error is caught here; it is logged and rethrown through e_2.S, and the
                    // finally block still closes the cursor.
                    throw e_2.S(810001, e);
                } finally {
                    if (channelCursor != null) {
                        channelCursor.close();
                    }
                }

                synchronized (channelCache.lock) {
                    // The list that was read replaces the map under the channel cache lock; a URL
                    // that appears twice keeps the last channel read.
                    channelCache.channelCache.clear();
                    for (GroupChannel channel : tempList) {
                        channelCache.channelCache.put(channel.getUrl(), channel);
                    }
                }

                ChannelListSyncManager channelListSyncManager = ChannelListSyncManager.getInstance();
                // Stops every channel list sync task, then empties both the task map and the task
                // queue.
                for (SyncTask task : channelListSyncManager.syncTasks.values()) {
                    task.stop();
                }
                channelListSyncManager.syncTasks.clear();
                channelListSyncManager.taskQueue.clear();

                ChangeLogSyncer changeLogSyncer = ChangeLogSyncer.getInstance();
                // Change log syncing is reset: it is marked not started, its queue is emptied, and
                // any running job is marked cancelled and detached.
                changeLogSyncer.started = false;
                changeLogSyncer.queue.clear();
                ChangeLogSyncer.Job job = changeLogSyncer.currentJob;
                if (job != null) {
                    job.cancelled = true;
                    changeLogSyncer.currentJob = null;
                }

                // The channel cache's handler is registered after its data is loaded; the chunk
                // handler is registered only after the chunk reload below.
                SendBird.addChannelHandler(cacheRegistry.channelHandler, cacheRegistry.handlerId);

                ChannelManager channelManager = ChannelManager.getInstance();
                ChunkCache chunkCache = channelManager.chunkCache;
                synchronized (chunkCache.lock) {
                    chunkCache.chunks.clear();
                }

                ChannelApi chunkDatabase = ChannelApi.getInstance();
                SyncLog.logger.debug("getAllMessageChunks. userId = " + userID);
                List<MessageChunk> tempMessageChunk;
                Cursor chunkCursor = null;
                try {
                    chunkCursor = chunkDatabase.queryMessageChunks(userID);
                    tempMessageChunk = new ArrayList<>();
                    if (chunkCursor != null && chunkCursor.getCount() != 0) {
                        while (chunkCursor.moveToNext()) {
                            // Each row is parsed by MessageChunk.fromCursor; unlike the channel
                            // loop, any Exception here is logged and rethrown through e_2.S.
                            tempMessageChunk.add(MessageChunk.fromCursor(chunkCursor));
                        }
                    }
                } catch (Exception e) {
                    SyncLog.logger.debug(e);
                    throw e_2.S(810001, e);
                } finally {
                    if (chunkCursor != null) {
                        chunkCursor.close();
                    }
                }

                // Chunks are keyed by getChunkId, so when an id repeats, the later row wins.
                synchronized (chunkCache.lock) {
                    chunkCache.chunks.clear();
                    for (MessageChunk chunk : tempMessageChunk) {
                        chunkCache.chunks.put(chunk.getChunkId(), chunk);
                    }
                }

                SendBird.addChannelHandler(channelManager.channelHandler, channelManager.handlerId);
                // Scheduling comes last, after both caches and both handlers are in place.
                SyncScheduler.getInstance().schedule();

                return null;
            }

            @Override
            public void onResult(Void aVoid, SendBirdException e) {
                // callback receives e exactly as passed here, on the thread the options choose.
                dispatch(new Runnable() {

                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onCompleted(e);
                        }
                    }
                });
            }
        });
    }

    public Options getOptions() {
        return options;
    }

    public void pauseSync() {
        // Marks the manager paused, then stops work in this order: the scheduler's timer and jobs,
        // each message collection's sync with its applyingChangelog flag reset, the current change
        // log job, and every channel list sync task. Queued change log jobs and the task map are
        // left in place.
        SyncLog.logger.info("pauseSync");
        paused = true;

        ChannelManager channelManager = ChannelManager.getInstance();
        SyncScheduler scheduler = SyncScheduler.getInstance();
        Timer timer = scheduler.timer;
        if (timer != null) {
            timer.cancel();
        }
        // A cancelled Timer cannot take new tasks, so the reference is dropped.
        scheduler.timer = null;
        scheduler.cancelJobs();

        List<MessageCollection> collections = channelManager.getCollections();
        for (MessageCollection collection : collections) {
            SyncLog.logger.debug("pauseSync()");
            collection.applyingChangelog = false;
            collection.messageSync.pause();
        }

        List<ChannelList> channelLists = CacheRegistry.getInstance().getChannelLists();
        for (ChannelList list : channelLists) {
            // channel lists have nothing to pause
        }

        ChangeLogSyncer changeLogSyncer = ChangeLogSyncer.getInstance();
        ChangeLogSyncer.Job job = changeLogSyncer.currentJob;
        if (job != null) {
            job.cancelled = true;
            changeLogSyncer.currentJob = null;
        }

        for (SyncTask task : ChannelListSyncManager.getInstance().syncTasks.values()) {
            task.stop();
        }
    }

    public void resumeSync() {
        SyncLog.logger.info("resumeSync. isPaused : " + paused);

        // When sync is not paused, pauseSync runs first, so each kind of work is stopped before it
        // is started again below.
        if (!paused) { pauseSync(); }
        paused = false;

        ChannelManager channelManager = ChannelManager.getInstance();
        // Restarts scheduling, then each collection's sync with a CountDownCallback that shares
        // one latch sized to the collection count, then change log sync, then the channel list
        // tasks.
        SyncScheduler.getInstance().schedule();

        List<MessageCollection> collections = channelManager.getCollections();
        SyncLog.logger.debug("resumeSync. count : " + collections.size());
        final CountDownLatch latch = new CountDownLatch(collections.size());
        for (MessageCollection collection : collections) {
            collection.resumeSync(new CountDownCallback(channelManager, latch));
        }

        List<ChannelList> channelLists = CacheRegistry.getInstance().getChannelLists();
        for (ChannelList list : channelLists) {
            // channel lists have nothing to resume
        }

        ChangeLogSyncer.getInstance().startSync(true);
        ChannelListSyncManager channelListSyncManager = ChannelListSyncManager.getInstance();
        if (!SyncManager.getInstance().paused) {
            for (SyncTask task : channelListSyncManager.syncTasks.values()) {
                task.start();
            }
        }
    }

    public void clearCache(final String userID) {
        // Blocks until a worker has removed this user's cached state: the per-channel change log
        // token keys, the in-memory channel, list and query caches, the ChannelManager cache,
        // every shared preference, the scheduled jobs, and this user's rows in six tables.
        SyncLog.logger.info("clearCache. userId = " + userID);
        // Captured because call receives its own userID argument; the deletes below use this one.
        final String targetUserID = userID;

        AsyncTasks.executeAndWait(new ResultCallback2<Void>() {

            @Override
            public Void call(String userID) {
                CacheRegistry registry = CacheRegistry.getInstance();

                ChannelCache channelCache = registry.channelCache;
                for (GroupChannel channel : channelCache.channelCache.values()) {
                    SharedPreferencesManager preferencesManager = SharedPreferencesManager.getInstance();
                    String url = channel.getUrl();
                    SharedPreferences.Editor editor = preferencesManager.sharedPreferences.edit();
                    SyncManager.getInstance(); // fails when setup() has not run
                    editor.remove(SyncManager.appId + "_delimiter_" + url).apply();  // remove the change log token of the channel
                }
                // The in-memory caches and preferences are cleared for everyone; only the table
                // deletes are limited to targetUserID.
                channelCache.channelCache.clear();
                registry.listCache.clear();
                registry.queryCache.clear();

                ChannelManager.getInstance().clearCache();

                SharedPreferencesManager.getInstance().sharedPreferences.edit().clear().apply();

                SyncScheduler scheduler = SyncScheduler.getInstance();
                scheduler.cancelJobs();
                scheduler.jobs.clear();

                ChannelApi database = ChannelApi.getInstance();
                // The deletes hold the ChannelApi monitor, so they do not interleave with other
                // code that synchronizes on it.
                synchronized (database) {
                    SQLiteDatabase writableDatabase = database.getWritableDatabase();
                    String[] whereArgs = {targetUserID};
                    writableDatabase.delete("group_channel", "user_id = ?", whereArgs);
                    writableDatabase.delete("message", "user_id = ?", whereArgs);
                    writableDatabase.delete("message_chunk", "user_id = ?", whereArgs);
                    writableDatabase.delete("group_channel_list_query", "user_id = ?", whereArgs);
                    writableDatabase.delete("failed_message", "user_id = ?", whereArgs);
                    writableDatabase.delete("pending_message", "user_id = ?", whereArgs);
                }
                return null;
            }
        });
    }

    public void clearCache() {
        // Same steps as clearCache(userID), except that every row of the six tables is deleted for
        // all users and token keys are not removed one by one; the full preference clear drops
        // them anyway.
        SyncLog.logger.info("clearCache");

        AsyncTasks.executeAndWait(new ResultCallback2<Void>() {

            @Override
            public Void call(String userID) {
                CacheRegistry registry = CacheRegistry.getInstance();

                // Clear channel cache
                ChannelCache channelCache = registry.channelCache;
                channelCache.channelCache.clear();
                registry.listCache.clear();
                registry.queryCache.clear();

                ChannelManager.getInstance().clearCache();

                SharedPreferencesManager.getInstance().sharedPreferences.edit().clear().apply();

                SyncScheduler scheduler = SyncScheduler.getInstance();
                scheduler.cancelJobs();
                scheduler.jobs.clear();

                ChannelApi database = ChannelApi.getInstance();
                synchronized (database) {
                    SQLiteDatabase writableDatabase = database.getWritableDatabase();
                    writableDatabase.delete("group_channel", null, null);
                    writableDatabase.delete("message", null, null);
                    writableDatabase.delete("message_chunk", null, null);
                    writableDatabase.delete("group_channel_list_query", null, null);
                    writableDatabase.delete("failed_message", null, null);
                    writableDatabase.delete("pending_message", null, null);
                }
                return null;
            }
        });
    }

    public static String getSDKVersion() {
        // Value that setup may register with SendBird as the sb_syncmanager extension.
        return "1.1.27";
    }

    public static class Options {
        public static final int INFINITE = Integer.MAX_VALUE;

        /**
         * Selects where dispatch posts work; HANDLER also needs a Handler passed to
         * setThreadOption.
         */
        public enum ThreadOption {
            UI_THREAD,
            SINGLE_THREAD,
            HANDLER,
        }

        public int messageCollectionCapacity = INFINITE; // default
        public ResendPolicy messageResendPolicy = ResendPolicy.NONE;
        public ThreadOption threadOption = ThreadOption.UI_THREAD;
        public Handler handler;
        /**
         * Through the no-argument constructor these three stay 0, while the builder defaults them
         * to 20, 7 and 10.
         */
        public int maxFailedMessageCountPerChannel;
        public int failedMessageRetentionDays;
        public int automaticMessageResendRetryCount;

        /**
         * Set to true by setup; from then on setMessageCollectionCapacity and
         * setMessageResendPolicy return without change, while setThreadOption still applies.
         */
        public boolean locked = false;

        public Options() {}

        /**
         * Called only by OptionsBuilder.build.
         */
        private Options(int messageCollectionCapacity, ResendPolicy messageResendPolicy, ThreadOption threadOption, Handler handler, int maxFailedMessageCountPerChannel, int failedMessageRetentionDays, int automaticMessageResendRetryCount) {
            this.messageCollectionCapacity = messageCollectionCapacity;
            this.messageResendPolicy = messageResendPolicy;
            this.threadOption = threadOption;
            this.handler = handler;
            this.maxFailedMessageCountPerChannel = maxFailedMessageCountPerChannel;
            this.failedMessageRetentionDays = failedMessageRetentionDays;
            this.automaticMessageResendRetryCount = automaticMessageResendRetryCount;
        }

        public static class OptionsBuilder {
            public int messageCollectionCapacity = INFINITE; // default
            public ResendPolicy messageResendPolicy = ResendPolicy.NONE;
            public ThreadOption threadOption = ThreadOption.UI_THREAD;
            public Handler handler;
            public int maxFailedMessageCountPerChannel = 20;
            public int failedMessageRetentionDays = 7;
            public int automaticMessageResendRetryCount = 10;

            /**
             * Values under 200 are logged as errors and ignored: 150 leaves Integer.MAX_VALUE in
             * place, while 200 or 500 is stored.
             */
            public OptionsBuilder setMessageCollectionCapacity(int capacity) {
                if (capacity < 200) {
                    SyncLog.logger.error("setMessageCollectionCapacity. input value should be larger than 200. your input is " + capacity);
                } else {
                    this.messageCollectionCapacity = capacity;
                }
                return this;
            }

            public OptionsBuilder setMessageResendPolicy(ResendPolicy policy) {
                this.messageResendPolicy = policy;
                return this;
            }

            /**
             * A null option changes nothing. The handler is kept only with HANDLER, so a handler
             * passed with UI_THREAD is discarded.
             */
            public OptionsBuilder setThreadOption(ThreadOption option, Handler handler) {
                if (option != null) {
                    this.threadOption = option;

                    if (option == ThreadOption.HANDLER) {
                        this.handler = handler;
                    }
                }
                return this;
            }

            public OptionsBuilder setMaxFailedMessageCountPerChannel(int count) {
                SyncManager manager = SyncManager.instance;
                // Zero or negative counts are ignored, keeping the default of 20.
                if (count > 0) { this.maxFailedMessageCountPerChannel = count; }
                return this;
            }

            public OptionsBuilder setFailedMessageRetentionDays(int days) {
                SyncManager manager = SyncManager.instance;
                // Zero or negative days are ignored, keeping the default of 7.
                if (days > 0) { this.failedMessageRetentionDays = days; }
                return this;
            }

            /**
             * Sets automatic message resend retry limit.
             * @param count     retry count (min 1 max 50)
             * @return          OptionsBuilder
             */
            public OptionsBuilder setAutomaticMessageResendRetryCount(int count) {
                // Clamps to the range 1 to 50: 80 becomes 50, 0 or -3 becomes 1, and 10 stays 10.
                int minRetryCount = 1;
                int maxRetryCount = 50;
                int temp = Math.min(count, maxRetryCount);
                this.automaticMessageResendRetryCount = temp < minRetryCount ? minRetryCount : temp;
                return this;
            }

            public Options build() {
                // Each build returns a new, unlocked Options, which setup later locks.
                return new Options(messageCollectionCapacity, messageResendPolicy, threadOption, handler, maxFailedMessageCountPerChannel, failedMessageRetentionDays, automaticMessageResendRetryCount);
            }
        }

        public int getMessageCollectionCapacity() {
            return messageCollectionCapacity;
        }

        public ResendPolicy getMessageResendPolicy() {
            return messageResendPolicy;
        }

        public ThreadOption getThreadOption() {
            return threadOption;
        }

        public int getMaxFailedMessageCountPerChannel() {
            return maxFailedMessageCountPerChannel;
        }

        public int getFailedMessageRetentionDays() {
            return failedMessageRetentionDays;
        }

        public int getAutomaticMessageResendRetryCount() {
            return automaticMessageResendRetryCount;
        }

        public void setMessageCollectionCapacity(int capacity) {
            // Same 200 floor as the builder, but this setter does nothing once the options are
            // locked.
            if (locked) {
                return;
            }

            if (capacity < 200) {
                SyncLog.logger.error("setMessageCollectionCapacity. input value should be larger than 200. your input is " + capacity);
            } else {
                this.messageCollectionCapacity = capacity;
            }
        }

        public void setMessageResendPolicy(ResendPolicy policy) {
            if (locked) {
                return;
            }

            this.messageResendPolicy = policy;
        }

        public void setThreadOption(ThreadOption option, Handler handler) {
            if (option != null) {
                this.threadOption = option;

                if (option == ThreadOption.HANDLER) {
                    this.handler = handler;
                }
            }
        }
    }

    /**
     * Values for messageResendPolicy; both the builder and plain Options default to NONE.
     */
    public enum ResendPolicy {
        NONE,
        MANUAL,
        AUTOMATIC,
    }
}
