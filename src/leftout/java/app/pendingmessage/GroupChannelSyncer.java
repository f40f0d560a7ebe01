/*
 * Keeps the local channel list in step with the server by paging through the user's group channels
 * in the background. start and stop are reference counted. The first start loads a saved query for
 * the caller's filters, widens it into an unfiltered query with 100-channel pages, and starts a
 * SyncThread. The last stop marks that thread finished. The thread requests one page at a time and
 * waits on a latch while the page is stored. It retries failed pages and reports each stored page
 * to the listener.
 */
package app.pendingmessage;

import android.util.Pair;

import com.sendbird.android.SendBirdException;

import app.pendingmessage.SyncLog;
import e.b.k.k_2.e_2;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class GroupChannelSyncer {
    public ChannelListSyncManager.SyncListener listener;
    /**
     * The number of start calls not yet matched by stop; the sync thread is started only while
     * this is positive.
     */
    public int refCount = 0;
    public SyncThread syncThread;
    /**
     * Replaced by the saved or rebuilt query once start's task runs; SyncThread pages with
     * whichever query is current.
     */
    public GroupChannelListQuery query;

    /**
     * A retry counter shared for the page in flight, reset at the start of each page.
     */
    public int retryCount = 0;

    public GroupChannelSyncer(GroupChannelListQuery channelListQuery, ChannelListSyncManager.SyncListener syncListener) {
        query = channelListQuery;
        listener = syncListener;
    }

    public synchronized void start() {
        SyncLog.d("start");
        refCount++;
        // Only the first caller starts the background sync.
        if (refCount != 1) {
            return;
        }
        if (syncThread == null) {
            AsyncTasks.executeTask(new ResultCallback2<Void>() {
                @Override
                public Void call(String userId) throws Exception {
                    // Loads a query saved earlier for this user and filter set. A null pair starts
                    // nothing and leaves refCount positive, so later start calls return early
                    // until stop brings it back to zero.
                    Pair pair = ChannelApi.getInstance().loadChannelQuery(userId, query.getCustomTypesFilter(), query.isIncludeEmpty(), query.getOrder());
                    SyncLog.d("result : " + pair);
                    if (pair == null) {
                        return null;
                    }
                    GroupChannelListQuery firstQuery = (GroupChannelListQuery) pair.first;
                    // With no saved query, a new one is built with the same custom types,
                    // include-empty flag and order.
                    if (firstQuery == null) {
                        firstQuery = GroupChannel.createMyGroupChannelListQuery();
                        firstQuery.setIncludeEmpty(query.isIncludeEmpty());
                        firstQuery.setCustomTypesFilter(query.getCustomTypesFilter());
                        firstQuery.setOrder(query.getOrder());
                    }
                    query = firstQuery;
                    // Paging is widened to all channels: limit 100, with every narrowing filter
                    // cleared or set to ALL or UNHIDDEN, whatever the caller's query held.
                    query.setLimit(100);
                    if (query.getChannelUrlsFilter() != null) {
                        query.getChannelUrlsFilter().clear();
                    }
                    query.setNicknameContainsFilter(null);
                    query.setMetaDataOrderKeyFilter(null);
                    query.setHiddenChannelFilter(GroupChannelListQuery.HiddenChannelFilter.UNHIDDEN);
                    query.setMemberStateFilter(GroupChannelListQuery.MemberStateFilter.ALL);
                    query.setSuperChannelFilter(GroupChannelListQuery.SuperChannelFilter.ALL);
                    query.setPublicChannelFilter(GroupChannelListQuery.PublicChannelFilter.ALL);
                    query.setUnreadChannelFilter(GroupChannelListQuery.UnreadChannelFilter.ALL);
                    synchronized (GroupChannelSyncer.this) {
                        // Rechecked under the lock because stop may have run, or a thread may have
                        // been started, while the query was loading.
                        if (refCount <= 0 || syncThread != null) {
                            return null;
                        }
                        syncThread = new SyncThread();
                        syncThread.start();
                    }
                    return null;
                }
            });
        }
    }

    public synchronized void stop() {
        refCount--;
        if (refCount == 0 && syncThread != null) {
            // The thread sees finished only between pages, so a page already requested is still
            // stored before it exits.
            syncThread.finished = true;
            syncThread = null;
        }
    }

    public class SyncThread extends StatefulThread {
        public boolean finished = false;

        @Override
        public void run() {
            SyncLog.d("ChannelBackgroundSyncThread run(). query.hasNext() : " + query.hasNext());
            // With no next page the thread finishes at once and reports a null error to the
            // listener.
            boolean noMorePages = !query.hasNext();
            finished = noMorePages;
            if (noMorePages && listener != null) {
                listener.onSynced(null);
            }
            state = StatefulThread.State.RUNNING;
            while (!finished) {
                retryCount = 0;
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                query.next(new GroupChannelListQuery.ResultHandler() {
                    @Override
                    public void onResult(final List<GroupChannel> list, SendBirdException sendBirdException) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("ChannelBackgroundSyncThread onResult(). queryResult = ");
                        sb.append(list == null ? "null" : (Object) Integer.valueOf(list.size()));
                        sb.append(", e = ");
                        sb.append(sendBirdException);
                        sb.append(", hasNext = ");
                        sb.append(query.hasNext());
                        SyncLog.d(sb.toString());
                        if (sendBirdException != null) {
                            sendBirdException.printStackTrace();
                            // Retry the page up to three times before pausing.
                            if (retryCount < 3) {
                                retryCount = retryCount + 1;
                                query.next(this);
                                return;
                            }
                            SyncThread.this.finished = true;
                            SyncThread.this.state = StatefulThread.State.PAUSED;
                            countDownLatch.countDown();
                            return;
                        }
                        AsyncTasks.executeTask(new ResultCallback2<Void>() {
                            @Override
                            public Void call(String userId) throws Exception {
                                // A non-empty page is saved with a token built from its last
                                // channel; finished is set when it was the last page.
                                if (list != null && list.size() != 0) {
                                    if (!query.hasNext()) {
                                        SyncThread.this.finished = true;
                                    }
                                    ChannelApi.getInstance().saveChannelQuery(userId, query, e_2.T(list.get(list.size() - 1), query));
                                    CacheRegistry.getInstance().channelCache.upsertChannels(userId, list);
                                    return null;
                                }
                                // An empty page ends the sync and saves the query with an empty
                                // token.
                                SyncThread.this.finished = true;
                                ChannelApi.getInstance().saveChannelQuery(userId, query, "");
                                return null;
                            }

                            @Override
                            public void onResult(Void voidResult, SendBirdException exception) {
                                // The listener hears about each processed page, with the exception
                                // if storing failed; the latch is released either way.
                                if (listener != null) {
                                    listener.onSynced(exception);
                                }
                                countDownLatch.countDown();
                            }
                        });
                    }
                });
                try {
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            state = StatefulThread.State.FINISHED;
        }
    }
}
