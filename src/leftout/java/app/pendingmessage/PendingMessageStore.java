/*
 * Keeps the pending messages of one message collection in in-memory maps and in the
 * pending_message SQLite table, and reconciles them with synced chunks. Map changes are made
 * mostly inside tasks passed to submitTask, which run one at a time on a single-thread executor.
 * Database work goes through DatabaseExecutor callbacks that take the one-permit sessionLock in
 * call and release it in onResult or on an early return. The constructor loads stored rows, add
 * registers messages and schedules delayed inserts, and the chunk callbacks split pending messages
 * into succeeded and failed and remove them. destroy writes out unsent messages in one
 * transaction, then shuts down both executors.
 */
package app.pendingmessage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sendbird.android.SendBirdException;

import com.sendbird.android.BaseMessage;
import com.sendbird.syncmanager.handler.CompletionHandler;
import app.pendingmessage.Logger;
import app.util.MessageUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The pending message is held in the map and the database.
 */
public class PendingMessageStore implements SyncDataStore {

    /**
     * Both maps are keyed by wrapper identifier. succeeded holds pending messages whose id
     * appeared in a chunk; failed holds copies marked FAILED for messages that lie wholly inside
     * the chunk's range but were absent from it.
     */
    public static class SyncResult {
        public final Map<String, BaseMessage> succeeded;
        public final Map<String, BaseMessage> failed;

        public SyncResult(Map<String, BaseMessage> succeeded, Map<String, BaseMessage> failed) {
            this.succeeded = succeeded;
            this.failed = failed;
        }
    }

    /**
     * Only printed at the end of partitionByChunk; nothing in this class adds entries.
     */
    public final static Map<String, String> logTags = new HashMap<>();


    /**
     * One fair permit, so waiting callbacks get it in arrival order; database callbacks hold it
     * from call until onResult.
     */
    public final Semaphore sessionLock = new Semaphore(1, true);

    /**
     * Guards the isShutdown check plus submit in submitTask against the shutdown calls made under
     * the same lock.
     */
    public final Object executorLock = new Object();
    public final Object scheduleLock = new Object();

    /**
     * A one-thread executor used only through submit: tasks run one at a time, in the order they
     * were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Runs each InsertCallback once, 3000 ms after AddMessageTask schedules it.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Filled only while allEventsSent is false, and only used to reject duplicate adds in that
     * phase.
     */
    public final Map<String, PendingMessageWrapper> currentSessionMessages = new HashMap<>();
    /**
     * Every pending message currently known, whether loaded from the database or added; the chunk
     * callbacks and sendAllEvents read from here.
     */
    public final Map<String, PendingMessageWrapper> allPendingMessages = new HashMap<>();
    /**
     * Added messages whose row has not yet been confirmed written; loaded rows never enter it, so
     * destroy does not write them again.
     */
    public final Map<String, PendingMessageWrapper> unsentMessages = new HashMap<>();

    /**
     * Keyed by request id. Entries are cancelled with cancel(false), so an insert that is already
     * running finishes.
     */
    public final Map<String, ScheduledFuture<?>> scheduledFutures = new HashMap<>();

    public final MessageCollection channel;

    /**
     * Set by onChannelRemoved on the caller's thread and read in database callbacks, which makes
     * queued inserts and the destroy write skip the database.
     */
    public final AtomicBoolean channelRemoved = new AtomicBoolean(false);

    /**
     * Set once by sendAllEvents and read by AddMessageTask, both inside executor tasks.
     */
    public boolean allEventsSent = false;

    public PendingMessageStore(final MessageCollection messageCollection) {
        Logger.d("create");

        channel = messageCollection;

        submitTask(new Runnable() {
            @Override
            public void run() {
                // The load runs as the first store task, so later adds queue behind it on the
                // executor.
                DatabaseExecutor.executeFirst(new ResultCallback2<List<PendingMessageWrapper>>() {
                    @Override
                    public List<PendingMessageWrapper> call(String appId) throws SendBirdException {
                        // The permit is held for the whole query and released in onResult on both
                        // the error and success paths.
                        acquireSessionLock(PendingMessageStore.this);
                        final ChannelApi db = ChannelApi.getInstance();
                        final String channelUrl = messageCollection.getChannelUrl();
                        synchronized (db) {
                            db.prepare(appId, channelUrl);
                            final String[] selectionArgs = {channelUrl, appId};
                            final String[] columns = {"request_id", "serialized_data", "start_at", "end_at"};
                            Cursor cursor = null;
                            try {
                                cursor = db.getReadableDatabase()
                                        .query("pending_message", columns, "channel_url = ? AND user_id = ?", selectionArgs,
                                                null, null, null);
                                // With no rows, onResult receives an empty list and leaves
                                // allPendingMessages unchanged.
                                if (cursor == null || cursor.getCount() == 0) {
                                    return Collections.emptyList();
                                }
                                final List<PendingMessageWrapper> wrappers = new ArrayList<>(cursor.getCount());
                                while (cursor.moveToNext()) {
                                    // Rows that fromCursor cannot turn into a wrapper come back
                                    // null and are skipped.
                                    final PendingMessageWrapper wrapper = PendingMessageWrapper.fromCursor(cursor);
                                    if (wrapper != null) {
                                        wrappers.add(wrapper);
                                    }
                                }
                                return wrappers;
                            } catch (SQLException e) {
                                Logger.e(e);
                                throw MessageUtils.createException(810001, e);
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        }
                    }

                    @Override
                    public void onResult(List<PendingMessageWrapper> wrappers, SendBirdException e) {
                        if (null != e) {
                            Logger.e(e);
                            PendingMessageStore.this.sessionLock.release();
                            return;
                        }

                        for (PendingMessageWrapper wrapper : wrappers) {
                            // Loaded rows go only into allPendingMessages, keyed by identifier, so
                            // an add with the same id after sendAllEvents is treated as a
                            // duplicate.
                            allPendingMessages.put(wrapper.getIdentifier(), wrapper);
                        }
                        Logger.d("loaded pending messages =" + describeMessages(allPendingMessages.values()));

                        PendingMessageStore.this.sessionLock.release();
                    }
                });
            }
        });
    }

    @Override
    public void add(List<BaseMessage> chunkMessages, BaseMessage pendingMessage, Runnable onSucceeded) {
        Logger.d("chunkMessages: " + MessageUtils.describe(chunkMessages) + ", pendingMessage=" + pendingMessage.getMessage() + ", raw=" + pendingMessage);
        // No checking happens here; AddMessageTask does the duplicate filtering on the executor.
        submitTask(new AddMessageTask(this, pendingMessage, chunkMessages, onSucceeded));
    }

    @Override
    public void clear(final MessageCollection channel, final ResultCallback<? super Collection<BaseMessage>> callback) {
        Logger.d("clear");
        submitTask(new Runnable() {
            @Override
            public void run() {
                final HashSet<BaseMessage> messages = new HashSet<>();
                final HashSet<String> requestIds = new HashSet<>();
                // Cancelling every scheduled insert first stops new rows from being written for
                // the messages cleared below; an insert already running still completes.
                final Iterator<Map.Entry<String, ScheduledFuture<?>>> it = scheduledFutures.entrySet().iterator();
                while (it.hasNext()) {
                    it.next().getValue().cancel(false);
                    it.remove();
                }

                for (PendingMessageWrapper wrapper : allPendingMessages.values()) {
                    messages.add(wrapper.message);
                    requestIds.add(wrapper.getIdentifier());
                }
                allPendingMessages.clear();
                unsentMessages.clear();
                currentSessionMessages.clear();

                // With nothing pending, the callback gets an empty set at once and no database
                // call is made.
                if (messages.isEmpty()) {
                    if (null != callback) {
                        callback.accept(Collections.<BaseMessage>emptySet());
                    }
                    return;
                }

                final ResultCallback2<Boolean> deleteCallback = new ResultCallback2<Boolean>() {
                    @Override
                    public Boolean call(String appId) throws SendBirdException {
                        // The delete covers every request id that was in allPendingMessages,
                        // including rows loaded at startup.
                        acquireSessionLock(PendingMessageStore.this);
                        ChannelApi.getInstance().deletePendingMessages(appId, channel.getChannelUrl(), requestIds);
                        return Boolean.TRUE;
                    }

                    @Override
                    public void onResult(Boolean success, SendBirdException e) {
                        // On a delete error the callback is never invoked; only the permit is
                        // released.
                        if (null != e) {
                            Logger.e(e);
                            sessionLock.release();
                            return;
                        }

                        if (Boolean.TRUE == success) {
                            if (null != callback) {
                                callback.accept(messages);
                            }
                        }
                        sessionLock.release();
                    }
                };

                DatabaseExecutor.execute(deleteCallback);
            }
        });
    }

    /**
     * Once the executor is shut down, tasks are dropped silently instead of throwing a rejection.
     */
    public final void submitTask(Runnable task) {
        synchronized (executorLock) {
            if (executor.isShutdown()) {
                return;
            }

            executor.submit(task);
        }
    }

    @Override
    public void destroy() {
        Logger.d("destroy");

        submitTask(new Runnable() {
            @Override
            public void run() {
                allPendingMessages.clear();
                final Iterator<Map.Entry<String, ScheduledFuture<?>>> it = scheduledFutures.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, ScheduledFuture<?>> entry = it.next();
                    // cancel(false) fails for an insert that has already run or is running, so
                    // that message leaves unsentMessages and its own insert covers it. For
                    // example, with one future still waiting and one already fired, only the
                    // waiting one's message stays in unsentMessages for the batch write below.
                    if (!entry.getValue().cancel(false)) {
                        unsentMessages.remove(entry.getKey());
                    }
                }
                scheduledFutures.clear();
                currentSessionMessages.clear();

                // Nothing to write: the executors are shut down and nothing else is done.
                if (unsentMessages.isEmpty()) {
                    synchronized (executorLock) {
                        executor.shutdown();
                    }
                    synchronized (scheduleLock) {
                        scheduler.shutdown();
                    }
                    return;
                }

                final ResultCallback2<Void> persistCallback = new ResultCallback2<Void>() {
                    @Override
                    public Void call(String appId) throws SendBirdException {
                        // This write holds the permit, so it waits for any single insert that is
                        // still in flight.
                        acquireSessionLock(PendingMessageStore.this);

                        // A removed channel skips the write; onResult then still clears
                        // unsentMessages.
                        if (channelRemoved.get()) {
                            sessionLock.release();
                            return null;
                        }

                        final SQLiteOpenHelper helper = ChannelApi.getInstance();
                        final Iterable<PendingMessageWrapper> wrappers = unsentMessages.values();
                        synchronized (helper) {
                            SQLiteDatabase database = null;
                            try {
                                database = helper.getWritableDatabase();
                                final ContentValues values = new ContentValues();
                                // All unsent rows are written in one transaction: if any insert
                                // throws, endTransaction in finally runs without
                                // setTransactionSuccessful, so none of the rows are kept.
                                database.beginTransaction();
                                for (PendingMessageWrapper wrapper : wrappers) {
                                    final BaseMessage message = wrapper.message;
                                    values.clear();
                                    values.put("user_id", appId);
                                    values.put("channel_url", message.getChannelUrl());
                                    values.put("request_id", message.getRequestId());
                                    values.put("serialized_data", message.serialize());
                                    values.put("start_at", wrapper.startAt);
                                    values.put("end_at", wrapper.endAt);
                                    database.insertOrThrow("pending_message", null, values);
                                }
                                database.setTransactionSuccessful();
                            } catch (SQLException e) {
                                Logger.e(e);
                                throw MessageUtils.createException(810001, e);
                            } finally {
                                if (database != null) {
                                    database.endTransaction();
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onResult(Void aVoid, SendBirdException e) {
                        // unsentMessages is cleared whether the write succeeded or failed.
                        unsentMessages.clear();
                        sessionLock.release();
                    }
                };

                DatabaseExecutor.execute(persistCallback);

                // Shutdown still lets already queued tasks run, but submitTask drops every later
                // one, including InsertResultTask results.
                synchronized (executorLock) {
                    executor.shutdown();
                }
                synchronized (scheduleLock) {
                    scheduler.shutdown();
                }
            }
        });
    }

    /**
     * Runs on the caller's thread without submitting a task; removeMultiple and persistSyncResult
     * call it from executor tasks. A message whose insert was cancelled before running has no row,
     * so it is taken out of searchTarget. For example, with A still scheduled and B loaded from
     * the database, A is dropped, B remains, and the delete below runs for both ids.
     */
    public final void removeAndNotify(final Collection<? extends BaseMessage> messages, final ResultCallback<? super List<BaseMessage>> callback) {
        final HashSet<BaseMessage> searchTarget = new HashSet<>(messages);
        Logger.d("remove multiple w/ collection");

        for (BaseMessage message : messages) {
            // Cancels the persistence process
            final ScheduledFuture<?> future = scheduledFutures.remove(message.getRequestId());
            if (null != future) {
                if (future.cancel(false)) {
                    searchTarget.remove(message);
                }
            }
        }

        final HashSet<String> requestIds = new HashSet<>();
        for (BaseMessage message : messages) {
            requestIds.add(message.getRequestId());
        }
        // Holds the stored wrappers' messages, not the passed-in ones; ids the store does not know
        // are skipped.
        final ArrayList<BaseMessage> removedMessageList = new ArrayList<>();
        for (String key : requestIds) {
            if (allPendingMessages.containsKey(key)) {
                removedMessageList.add(allPendingMessages.get(key).message);
            }
        }
        allPendingMessages.keySet().removeAll(requestIds);
        unsentMessages.keySet().removeAll(requestIds);

        // Only when every message's insert was cancelled in time is the database left untouched
        // and the callback run directly.
        if (searchTarget.isEmpty()) {
            if (null != callback) {
                callback.accept(removedMessageList);
            }
            return;
        }

        final ResultCallback2<Boolean> deleteCallback = new ResultCallback2<Boolean>() {
            @Override
            public Boolean call(String appId) throws SendBirdException {
                acquireSessionLock(PendingMessageStore.this);

                ChannelApi.getInstance().deletePendingMessages(appId, channel.getChannelUrl(), requestIds);
                return Boolean.TRUE;
            }

            @Override
            public void onResult(Boolean success, SendBirdException e) {
                // On failure the callback is not run; the permit is released either way.
                if (Boolean.TRUE == success) {
                    if (null != callback) {
                        callback.accept(removedMessageList);
                    }
                }
                sessionLock.release();
            }
        };

        DatabaseExecutor.execute(deleteCallback);
    }

    @Override
    public void onChannelRemoved() {
        Logger.d("onChannelRemoved");

        // The scheduler is shut down before the flag is set, so no new insert is scheduled, and
        // inserts already queued see channelRemoved and write nothing.
        synchronized (scheduleLock) {
            scheduler.shutdown();
        }

        channelRemoved.set(true);

        // Submitted before the executor is shut down below, so this task still runs; shutdown only
        // refuses later submissions.
        submitTask(new Runnable() {
            @Override
            public void run() {
                allPendingMessages.clear();
                unsentMessages.clear();
                currentSessionMessages.clear();

                for (ScheduledFuture<?> future : scheduledFutures.values()) {
                    future.cancel(false);
                }
                scheduledFutures.clear();

                try {
                    // Deletes every row for this channel and the current user directly on the
                    // executor thread; errors are only logged.
                    ChannelApi.getInstance().deleteAllPendingMessages(ChannelManager.getInstance().userId, channel.getChannelUrl());
                } catch (SendBirdException e) {
                    Logger.e(e);
                }
            }
        });


        synchronized (executorLock) {
            executor.shutdown();
        }

    }

    @Override
    public void onChunkUpserted(final List<? extends BaseMessage> chunkMessages, final Direction syncFinished) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                Logger.d("onChunkUpserted: chunkMessages=" + MessageUtils.describe(chunkMessages) + ", syncFinished=" + syncFinished);

                // The guard also protects the get(0) and get(size - 1) calls below.
                if (chunkMessages.isEmpty()) {
                    Logger.e("empty chunk in onChunkUpdated.");
                    return;
                }

                if (allPendingMessages.isEmpty()) {
                    Logger.d("allPendingMessages.isEmpty");
                    return;
                }

                Logger.d("syncFinished=" + syncFinished);
                // A finished direction opens that side of the range; otherwise the bounds are the
                // first and last chunk messages' createdAt. For example, a chunk spanning 100 to
                // 200 with NEXT finished gives the range [100, Long.MAX_VALUE].
                final long startAt = Direction.PREV == syncFinished || Direction.BOTH == syncFinished ? Long.MIN_VALUE : chunkMessages.get(0).getCreatedAt();
                final long endAt = Direction.NEXT == syncFinished || Direction.BOTH == syncFinished ? Long.MAX_VALUE : chunkMessages.get(chunkMessages.size() - 1).getCreatedAt();

                final SyncResult result = partitionByChunk(allPendingMessages.values(), chunkMessages, startAt, endAt);

                persistSyncResult(PendingMessageStore.this, result);
            }
        });
    }

    /**
     * Merges both halves of the result and removes them from the store; the CacheUpdateConsumer
     * receives the list of messages that were removed.
     */
    public static void persistSyncResult(PendingMessageStore store, SyncResult result) {
        final int succeededSize = result.succeeded.size();
        final int failedSize = result.failed.size();
        final int totalSize = succeededSize + failedSize;

        // With nothing matched, no removal and no callback take place.
        if (0 == totalSize) {
            return;
        }

        final HashMap<String, BaseMessage> searchTarget = new HashMap<>(totalSize);

        searchTarget.putAll(result.succeeded);
        searchTarget.putAll(result.failed);

        final CacheUpdateConsumer insertCallback = new CacheUpdateConsumer(store, searchTarget, result);

        store.removeAndNotify(searchTarget.values(), insertCallback);
    }

    @Override
    public void onEmptyChunkCreated(final long anchor, final Direction syncFinished) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                Logger.d("onEmptyChunkCreated: syncFinished=" + syncFinished);
                if (allPendingMessages.isEmpty()) {
                    return;
                }

                // Without a finished direction both bounds equal the anchor. For example, anchor
                // 500 with PREV finished gives [Long.MIN_VALUE, 500]: a pending message spanning
                // 10 to 400 is marked failed, while one spanning 450 to 600 only overlaps and is
                // left alone.
                final long startAt = Direction.PREV == syncFinished || Direction.BOTH == syncFinished ? Long.MIN_VALUE : anchor;
                final long endAt = Direction.NEXT == syncFinished || Direction.BOTH == syncFinished ? Long.MAX_VALUE : anchor;
                // An empty chunk means nothing can succeed, so only the failed side can be filled.
                final SyncResult result = partitionByChunk(allPendingMessages.values(), Collections.<BaseMessage>emptySet(), startAt, endAt);

                persistSyncResult(PendingMessageStore.this, result);
            }
        });
    }

    @Override
    public void remove(final BaseMessage message, final ResultCallback<BaseMessage> callback) {
        Logger.d("remove");

        submitTask(new Runnable() {
            @Override
            public void run() {

                Logger.d("remove single w/ collection");
                // Cancels the persistence process
                final ScheduledFuture<?> future = scheduledFutures.remove(message.getRequestId());
                // A successful cancel means the insert never ran, so no row exists and no database
                // delete is needed.
                boolean cancelled = false;
                if (null != future) {
                    cancelled = future.cancel(false);
                }

                Logger.d("removeInternal multiple w/ collection");
                final PendingMessageWrapper wrapper = allPendingMessages.remove(message.getRequestId());
                unsentMessages.remove(message.getRequestId());
                if (null == wrapper) {
                    Logger.d("no such message in set: " + message.getRequestId());
                    // callback is invoked here without a null check, so it must not be null.
                    callback.accept(null);
                } else if (cancelled) {
                    callback.accept(wrapper.message);
                } else {
                    // The message's insert ran or is running, so its row is deleted through
                    // RemovePendingMessageCallback, which also handles the callback.
                    DatabaseExecutor.execute(new RemovePendingMessageCallback(PendingMessageStore.this, message, callback, wrapper));
                }
            }
        });
    }


    @Override
    public void removeMultiple(final Collection<? extends BaseMessage> messages, final ResultCallback<? super List<BaseMessage>> callback) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                // Runs removeAndNotify on the executor so its map changes are ordered with the
                // other store tasks.
                PendingMessageStore.this.removeAndNotify(messages, callback);
            }
        });
    }

    @Override
    public void sendAllEvents(final CompletionHandler completionHandler) {
        Logger.d("sendAllEvents");
        submitTask(new Runnable() {
            @Override
            public void run() {
                // The flag is set before the snapshot; from this point AddMessageTask deduplicates
                // against allPendingMessages instead of currentSessionMessages.
                allEventsSent = true;

                final ArrayList<BaseMessage> messages = new ArrayList<>(allPendingMessages.size());
                for (PendingMessageWrapper wrapper : allPendingMessages.values()) {
                    messages.add(wrapper.message);
                }

                final MessageCollectionManager manager = MessageCollectionManager.getInstance();
                final String channelUrl = channel.getChannelUrl();
                if (!messages.isEmpty()) {
                    // Every registered collection for the same channel URL receives the insert
                    // events, not just this store's collection.
                    for (MessageCollection collection : manager.getCollections()) {
                        if (!channelUrl.equals(collection.getChannelUrl())) {
                            continue;
                        }
                        final CollectionEventAction action = CollectionEventAction.INSERT;
                        collection.applyPendingMessages(messages, action);
                        collection.notifyPendingMessages(messages, action);
                    }
                }

                // The handler is called with null even when there were no messages to send.
                completionHandler.onCompleted(null);
            }
        });
    }

    public static String describeMessages(Collection<PendingMessageWrapper> messages) {
        if (messages.isEmpty()) {
            return "";
        }

        final StringBuilder builder = new StringBuilder();
        for (PendingMessageWrapper message : messages) {
            builder.append(message.message.getMessage()).append(", ");
        }

        if (builder.length() > 2) {
            // The delete removes only the trailing comma and leaves the final space, so "a, b, "
            // becomes "a, b ".
            builder.delete(builder.length() - 2, builder.length() - 1);
        }

        return builder.toString();
    }

    /**
     * Blocks until the permit is free. If the thread is interrupted, it logs the exception and
     * returns without holding a permit.
     */
    public static void acquireSessionLock(PendingMessageStore store) {
        try {
            store.sessionLock.acquire();
        } catch (InterruptedException e) {
            Logger.e(e);
        }
    }

    /**
     * For each pending message whose range overlaps [startAt, endAt]: if its id appears in the
     * chunk it succeeds, and if it is absent but lies wholly inside the range it fails. For
     * example, with the range [100, 200], a message spanning 120 to 180 that is missing from the
     * chunk fails, while one spanning 150 to 300 is skipped.
     */
    public static SyncResult partitionByChunk(final Collection<PendingMessageWrapper> msgs,
                                              final Collection<? extends BaseMessage> chunkMsgs,
                                              final long startAt, final long endAt) {
        Logger.d("searchTarget=" + describeMessages(msgs) + ", chunkMessages=" + MessageUtils.describe(chunkMsgs));
        final Map<String, BaseMessage> succeeded = new HashMap<>();
        final Map<String, BaseMessage> failed = new HashMap<>();

        for (PendingMessageWrapper target : msgs) {
            // Standard closed-interval overlap test; ranges that only touch at an end still count.
            if (!(startAt <= target.endAt && target.startAt <= endAt)) {
                continue;
            }

            Logger.d("contains: target=" + target.getIdentifier());

            boolean isExist = false;
            // Linear scan of the chunk for each overlapping target, comparing the request id taken
            // from each chunk message.
            for (BaseMessage response : chunkMsgs) {
                Logger.d("\tcompare with:" + MessageUtils.getRequestId(response));
                if (!MessageUtils.getRequestId(response).equals(target.getIdentifier())) {
                    continue;
                }

                isExist = true;
                break;
            }

            if (isExist) {
                succeeded.put(target.getIdentifier(), target.message);
            } else if (startAt <= target.startAt && target.endAt <= endAt) {
                // The failed entry is a new message rebuilt from the serialized data with FAILED
                // status; the stored wrapper's message is not changed.
                final BaseMessage failedMessage = BaseMessage.buildFromSerializedData(target.message.serialize(), BaseMessage.MessageStatus.FAILED);
                failed.put(target.getIdentifier(), failedMessage);
            }
        }

        Logger.d("succeeded=" + MessageUtils.describe(succeeded.values()));
        Logger.d("failed=" + MessageUtils.describe(failed.values()));
        Logger.d(logTags.toString());
        return new SyncResult(succeeded, failed);
    }
}
