/*
 * Keeps a paged, sorted view of group channels matching a GroupChannelListQuery and reports each
 * change to a ChannelCollectionHandler. The constructor registers the list in CacheRegistry,
 * creates or reuses a ChannelListSyncer shared by every list with the same query identifier, and
 * subscribes to ChangeLogSyncer. fetch and fetchPage read pages from the local channel cache.
 * Change-log updates arrive through upsertChannels and removeChannelUrls. channels, sortKeys and
 * lastCursor are the shared state: lastCursor marks the end of the loaded range, and mergeChannels
 * ignores or drops channels that sort beyond it. Events reach the handler through
 * SyncManager.dispatch, and remove() tears everything down.
 */
package app.pendingmessage;

import android.util.Pair;

import com.sendbird.android.SendBirdException;

import app.common.MessageUtils;
import com.sendbird.syncmanager.handler.ChannelCollectionHandler;
import com.sendbird.syncmanager.handler.CompletionHandler;
import app.pendingmessage.Logger;

import com.sendbird.android.Member;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.BaseMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public class ChannelList {
    /**
     * Loaded channels. fetchPage appends each page at the end, and mergeChannels re-sorts the
     * whole list with comparator after applying updates.
     */
    public final List<GroupChannel> channels = new ArrayList<>();
    /**
     * Maps a channel URL to the sort key recorded when the channel was loaded or last moved.
     * mergeChannels compares a new key against it to tell MOVE from UPDATE, and a URL present here
     * counts as already loaded.
     */
    public final Map<String, String> sortKeys = new ConcurrentHashMap<>();
    /**
     * Change-log callback: synced channels go to upsertChannels and deleted URLs to
     * removeChannelUrls. The constructor registers this single instance once, and remove()
     * unregisters it.
     */
    public final ChangeLogSyncer.ChangeLogListener syncListener = new ChangeLogSyncer.ChangeLogListener() {

        @Override
        public void onSynced(List<GroupChannel> channelList, List<String> deleted) {
            upsertChannels(channelList);

            removeChannelUrls(deleted);
        }
    };

    /** if loaded, last channel's cursor */
    public String lastCursor = "";
    public String logPrefix = "";
    /**
     * Single-thread executor, so tasks submitted through runOnExecutor run one at a time in
     * submission order. remove() shuts it down.
     */
    public final ExecutorService executor;
    /**
     * Set by fetch under this object's lock and cleared at the end of the fetchPage task. A second
     * fetch while a page is loading gets error 810200 instead of starting another load.
     */
    public boolean loading = false;
    /**
     * Once true, runOnExecutor drops every new task.
     */
    public boolean removed = false;
    /**
     * Never null, because the constructor substitutes a default query for null.
     */
    public final GroupChannelListQuery query;
    /**
     * Read only when a dispatched event runs, so a handler set later still receives events that
     * were already queued.
     */
    public ChannelCollectionHandler collectionHandler;

    /**
     * Orders 0 and 1 put the newest first. Ties return 0, and Collections.sort is stable, so tied
     * channels keep their earlier order. Order 1 falls back to the creation time when there is no
     * last message: a channel created at 500 with no messages sorts ahead of one whose last
     * message is at 400. Order 2 is ascending by name, and a channel with a null name sorts
     * after named ones.
     */
    public final Comparator<GroupChannel> comparator = new Comparator<GroupChannel>() {
        @Override
        public int compare(GroupChannel o1, GroupChannel o2) {
            // 0: by creation time, 1: by last message time, 2: by name
            switch (query.getOrder().ordinal()) {
                case 0:
                    if (o1.getCreatedAt() > o2.getCreatedAt()) {
                        return -1;
                    } else if (o1.getCreatedAt() >= o2.getCreatedAt()) {
                        return 0;
                    } else {
                        return 1;
                    }
                case 1:
                    BaseMessage m1 = o1.getLastMessage();
                    BaseMessage m2 = o2.getLastMessage();

                    long t1 = m1 != null ? m1.getCreatedAt() : o1.getCreatedAt();
                    long t2 = m2 != null ? m2.getCreatedAt() : o2.getCreatedAt();

                    if (t1 > t2) {
                        return -1;
                    } else if (t1 >= t2) {
                        return 0;
                    } else {
                        return 1;
                    }
                case 2:
                    // Both unnamed gives 0. Only o1 unnamed gives 1, which moves it after o2.
                    if (o1.getName() == null) {
                        return o2.getName() == null ? 0 : 1;
                    }
                    // Two named channels compare by String.compareTo, which is case-sensitive:
                    // "Zed" sorts before "alpha" because uppercase letters come first.
                    return o2.getName() != null ? o1.getName().compareTo(o2.getName()) : -1;
                default:
                    return 0;
            }
        }
    };

    /**
     * Returns, in input order, the channels that pass every filter set on the list's query. A null
     * filter value turns that check off, and null entries are dropped. Each check either continues
     * to the next channel or falls through, so the filters combine as AND.
     */
    public static List<GroupChannel> filterChannels(ChannelList channelList, List<GroupChannel> channels) {
        List<GroupChannel> result = new ArrayList<GroupChannel>();
        for (GroupChannel channel : channels) {
            if (channel == null) {
                continue;
            }

            if (!channelList.query.isIncludeEmpty() && channel.getLastMessage() == null) {
                continue;
            }

            if (channelList.query.getSuperChannelFilter() == GroupChannelListQuery.SuperChannelFilter.SUPER_CHANNEL_ONLY && !channel.isSuper()) {
                continue;
            }

            if (channelList.query.getSuperChannelFilter() == GroupChannelListQuery.SuperChannelFilter.NONSUPER_CHANNEL_ONLY && channel.isSuper()) {
                continue;
            }

            if (channelList.query.getPublicChannelFilter() == GroupChannelListQuery.PublicChannelFilter.PUBLIC && !channel.isPublic()) {
                continue;
            }

            if (channelList.query.getPublicChannelFilter() == GroupChannelListQuery.PublicChannelFilter.PRIVATE && channel.isPublic()) {
                continue;
            }

            List<String> channelUrlsFilter = channelList.query.getChannelUrlsFilter();
            if (channelUrlsFilter != null) {
                boolean included = false;
                for (String url : channelUrlsFilter) {
                    // URL filtering matches substrings, and any one entry is enough: the entry
                    // "abc" keeps a channel whose URL is "xabcy".
                    if (channel.getUrl().contains(url)) {
                        included = true;
                        break;
                    }
                }

                if (!included) {
                    continue;
                }
            }

            String customTypeStartsWithFilter = channelList.query.getCustomTypeStartsWithFilter();
            if (customTypeStartsWithFilter != null) {
                if (channel.getCustomType() == null || !channel.getCustomType().startsWith(customTypeStartsWithFilter)) {
                    continue;
                }
            }

            List<String> customTypesFilter = channelList.query.getCustomTypesFilter();
            if (customTypesFilter != null) {
                boolean containCustomType = false;
                for (String customType : customTypesFilter) {
                    // The custom type must equal one entry exactly. A channel whose custom type is
                    // null never matches, because equals(null) is false.
                    if (customType.equals(channel.getCustomType())) {
                        containCustomType = true;
                        break;
                    }
                }

                if (!containCustomType) {
                    continue;
                }
            }

            List<String> userIdsExactFilter = channelList.query.getUserIdsExactFilter();
            if (userIdsExactFilter != null) {
                boolean include = true;
                // Exact membership requires the same count and every member's ID in the filter.
                // Members {a,b} pass with filter [b,a], but fail with [a,b,c] on the count.
                if (channel.getMembers().size() != userIdsExactFilter.size()) {
                    continue;
                }

                for (Member member : channel.getMembers()) {
                    boolean included = false;
                    for (String userId : userIdsExactFilter) {
                        if (userId.equals(member.getUserId())) {
                            included = true;
                            break;
                        }
                    }

                    if (!included) {
                        include = false;
                        break;
                    }
                }

                if (!include) {
                    continue;
                }
            }

            List<String> userIdsIncludeFilter = channelList.query.getUserIdsIncludeFilter();
            if (userIdsIncludeFilter != null) {
                // Counts the filter IDs that have a matching member. AND needs all of them and OR
                // needs at least one: filter [a,b,c] with members {a,c} gives 2, which fails AND
                // and passes OR.
                int includedCount = 0;
                for (String userId : userIdsIncludeFilter) {
                    for (Member member : channel.getMembers()) {
                        if (member.getUserId().equals(userId)) {
                            includedCount++;
                            break;
                        }
                    }
                }

                if (channelList.query.getUserIdsIncludeFilterQueryType() == GroupChannelListQuery.QueryType.AND && includedCount < userIdsIncludeFilter.size()) {
                    continue;
                }

                if (channelList.query.getUserIdsIncludeFilterQueryType() == GroupChannelListQuery.QueryType.OR && includedCount == 0) {
                    continue;
                }
            }

            String nicknameContainsFilter = channelList.query.getNicknameContainsFilter();
            if (nicknameContainsFilter != null) {
                boolean contain = false;
                for (Member member : channel.getMembers()) {
                    // Passes if any member's nickname contains the text. Members with a null
                    // nickname are skipped.
                    if (member.getNickname() != null && member.getNickname().contains(nicknameContainsFilter)) {
                        contain = true;
                        break;
                    }
                }

                if (!contain) {
                    continue;
                }
            }

            if (channelList.query.getChannelNameContainsFilter() != null) {
                if (channel.getName() == null || !channel.getName().contains(channelList.query.getChannelNameContainsFilter())) {
                    continue;
                }
            }

            if (channelList.query.getMemberStateFilter() != GroupChannelListQuery.MemberStateFilter.ALL) {
                // Any state filter other than ALL and JOINED requires the current user's state to
                // be INVITED.
                if (channelList.query.getMemberStateFilter() == GroupChannelListQuery.MemberStateFilter.JOINED) {
                    if (channel.getMyMemberState() != Member.MemberState.JOINED) {
                        continue;
                    }
                } else {
                    if (channel.getMyMemberState() != Member.MemberState.INVITED) {
                        continue;
                    }
                }
            }

            result.add(channel);
        }

        return result;
    }

    /**
     * Logs -1 for a null list. Null or empty input does nothing further; any other list is handed
     * to a background ChannelListFetchTask.
     */
    private void upsertChannels(List<GroupChannel> channelUpdate) {
        Logger.d("upsertChannels. size = " + (channelUpdate == null ? -1 : channelUpdate.size()));

        if (channelUpdate == null || channelUpdate.size() == 0) {
            return;
        }

        AsyncTasks.runInBackground(new ChannelListFetchTask(this, channelUpdate));
    }

    /**
     * Applies fresh channel objects to the list and reports what changed. The first pass replaces
     * each loaded entry that has a matching URL with the new object in place. The second pass
     * classifies each channel: a loaded one beyond lastCursor is REMOVE, a loaded one with an
     * unchanged key is UPDATE, a changed key is MOVE, a new one within the cursor is INSERT, and a
     * new one beyond it is skipped. While lastCursor is null or empty, isAfterCursor is true for
     * every channel, so loaded ones are removed and new ones skipped.
     */
    public static void mergeChannels(ChannelList channelList, List<GroupChannel> updateChannels) {
        List<GroupChannel> insert = new ArrayList<>();
        List<GroupChannel> update = new ArrayList<>();
        List<GroupChannel> delete = new ArrayList<>();
        List<GroupChannel> move = new ArrayList<>();

        for (GroupChannel current : updateChannels) {
            if (current == null) {
                continue;
            }

            for (int i = 0; i < channelList.channels.size(); i++) {
                GroupChannel channel = channelList.channels.get(i);
                if (channel == null) {
                    continue;
                }

                if (current.getUrl().equals(channel.getUrl())) {
                    channelList.channels.set(i, current);
                    break;
                }
            }
        }

        for (GroupChannel current : updateChannels) {
            String currentSortKey = MessageUtils.sortKeyOf(current, channelList.query);
            if (channelList.sortKeys.containsKey(current.getUrl())) {
                // If lastCursor is "1000" under last-message order, a loaded channel whose time
                // falls to 900 now lies beyond the loaded range and is removed, while one at 1200
                // stays.
                if (channelList.isAfterCursor(current)) {
                    delete.add(current);
                    channelList.sortKeys.remove(current.getUrl());
                    for (int i = 0; i < channelList.channels.size(); i++) {
                        if (current.getUrl().equals(channelList.channels.get(i).getUrl())) {
                            channelList.channels.remove(i);
                            break;
                        }
                    }
                } else {
                    // The sort key is stored again only on MOVE, so sortKeys keeps the key of the
                    // channel's current position.
                    if (currentSortKey.equals(channelList.sortKeys.get(current.getUrl()))) {
                        update.add(current);
                    } else {
                        move.add(current);
                        channelList.sortKeys.put(current.getUrl(), currentSortKey);
                    }
                }
            } else {
                if (channelList.isAfterCursor(current)) {
                    continue;
                }

                insert.add(current);
                channelList.sortKeys.put(current.getUrl(), currentSortKey);
                channelList.channels.add(current);
            }
        }

        // Re-sorting restores comparator order after the in-place replacements and the inserts
        // that were appended at the end.
        Collections.sort(channelList.channels, channelList.comparator);
        // Events fire in this fixed order: INSERT, REMOVE, MOVE, UPDATE. notifyChannelEvent skips
        // each empty list.
        channelList.notifyChannelEvent(insert, ChangeType.INSERT);
        channelList.notifyChannelEvent(delete, ChangeType.REMOVE);
        channelList.notifyChannelEvent(move, ChangeType.MOVE);
        channelList.notifyChannelEvent(update, ChangeType.UPDATE);
    }

    /**
     * Null or empty lists are not dispatched. Otherwise the handler is read when the dispatched
     * runnable runs, and if it is null the event is dropped.
     */
    public final void notifyChannelEvent(final List<GroupChannel> list, final ChangeType action) {
        if (list == null || list.size() == 0) {
            return;
        }

        Logger.d("onChannelEvent. list size = " + list.size() + ", action = " + action);

        SyncManager.dispatch(new Runnable() {
            @Override
            public void run() {
                ChannelCollectionHandler handler = collectionHandler;
                if (handler != null) {
                    handler.onChannelEvent(ChannelList.this, list, action);
                }
            }
        });
    }

    /**
     * Subscribed by fetchPage when a page comes up short. When the sync completes, it fetches the
     * missing count from the cache again, whatever the error argument is, and with no completion
     * handler.
     */
    public class InsufficientCountSync implements ChannelListSyncManager.SyncListener {
        public final int insufficientCount;

        public InsufficientCountSync(int insufficientChannelCount) {
            this.insufficientCount = insufficientChannelCount;
        }

        @Override
        public void onSynced(SendBirdException e) {
            Logger.d(logPrefix + " onSynced. insufficientChannelCount = " + insufficientCount);

            fetchPage(insufficientCount, null);
        }
    }

    /**
     * Fetches up to a page of channels from the local cache on the executor.
     * @param limit: number of channels wanted; a sync is subscribed for the rest if fewer are found.
     */
    public final void fetchPage(final int limit, final CompletionHandler completionHandler) {
        Logger.d(logPrefix + " fetch() limit = " + limit);

        // The whole page load runs on the executor, after any earlier list task.
        runOnExecutor(new Runnable() {
            @Override
            public void run() {
                Logger.i("run");
                final AtomicReference<SendBirdException> ref = new AtomicReference<>();
                // The returned pair is used directly. onResult only stores the error in ref, which
                // the completion handler receives at the end.
                Pair<GroupChannelListQuery, String> result = AsyncTasks.executeWithResult(new ResultCallback2<Pair<GroupChannelListQuery, String>>() {
                    @Override
                    public Pair<GroupChannelListQuery, String> call(String requestId) throws Exception {
                        return ChannelApi.instance().queryChannels(requestId, query.getCustomTypesFilter(), query.isIncludeEmpty(), query.getOrder());
                    }

                    @Override
                    public void onResult(Pair<GroupChannelListQuery, String> result, SendBirdException e) {
                        ref.set(e);
                    }
                });

                String nextCursor = null;
                GroupChannelListQuery queryCopy = null;
                // A null result leaves queryCopy and nextCursor null, which turns off the cursor
                // check below, so the page comes from the cache alone.
                if (result != null) {
                    queryCopy = result.first;
                    nextCursor = result.second;
                }

                ChannelCache cache = CacheRegistry.getInstance().cache;
                List<GroupChannel> syncedChannels = new ArrayList<GroupChannel>();
                // The cache is copied under its lock, so filtering and sorting run on the copy
                // without holding that lock.
                synchronized (cache.lock) {
                    Map<String, GroupChannel> channelMap = cache.channelMap;
                    if (channelMap != null) {
                        syncedChannels.addAll(channelMap.values());
                    }
                }
                List<GroupChannel> filteredChannels = ChannelList.filterChannels(ChannelList.this, syncedChannels);
                Collections.sort(filteredChannels, comparator);

                List<GroupChannel> fetchedChannels = new ArrayList<GroupChannel>();

                GroupChannel lastFetchedChannel = null;
                if (channels.size() != 0) {
                    lastFetchedChannel = channels.get(channels.size() - 1);
                }
                // Loading resumes just after the last loaded channel. If that channel is no longer
                // in the filtered cache, startToFetch stays false and nothing is added.
                boolean startToFetch = lastFetchedChannel == null;

                for (GroupChannel channel : filteredChannels) {
                    if (!startToFetch) {
                        if (channel.getUrl().equals(lastFetchedChannel.getUrl())) {
                            startToFetch = true;
                        }
                        continue;
                    }

                    // While the server reports more pages, cached channels beyond nextCursor are
                    // held back. Under creation order with cursor "500", a channel created at 400
                    // compares as 1 and is skipped, while one at 600 is kept.
                    if (queryCopy != null && queryCopy.hasNext()) {
                        if (nextCursor != null && !nextCursor.isEmpty() && compareChannelToCursor(channel, nextCursor, query.getOrder()) > 0) {
                            continue;
                        }
                    }

                    fetchedChannels.add(channel);
                    // The cap is the query's page size, not the limit argument. For example, with
                    // a page size of 20, fetchPage(30) still adds at most 20 and then subscribes
                    // for the other 10.
                    if (fetchedChannels.size() >= query.getLimit()) {
                        break;
                    }
                }

                Logger.i("fetchedChanenlSize : " + fetchedChannels.size());

                for (GroupChannel channel : fetchedChannels) {
                    String sortKey = MessageUtils.sortKeyOf(channel, query);
                    sortKeys.put(channel.getUrl(), sortKey);
                }

                channels.addAll(fetchedChannels);

                if (channels.size() > 0) {
                    // lastCursor moves to the last loaded channel's key, extending the range that
                    // isAfterCursor and mergeChannels accept.
                    lastCursor = MessageUtils.sortKeyOf(channels.get(channels.size() - 1), query);
                }
                notifyChannelEvent(fetchedChannels, ChangeType.INSERT);

                // A short page, such as 12 found out of 20, subscribes a sync for the remaining 8,
                // which later calls fetchPage(8).
                if (fetchedChannels.size() < limit) {
                    int insufficient = limit - fetchedChannels.size();

                    // add sync listener
                    ChannelListSyncManager manager = ChannelListSyncManager.getInstance();
                    InsufficientCountSync sync = new InsufficientCountSync(insufficient);

                    // Under the manager's lock, each list keeps at most one subscriber per
                    // identifier, and a repeated shortfall replaces that subscriber's listener
                    // with the newest sync.
                    synchronized (manager) {
                        String identifier = manager.identifierOf(getQuery());
                        Logger.d("subscribe. identifier = " + identifier);

                        List<ChannelListSyncManager.SyncSubscriber> subscribers = manager.subscribers.get(identifier);
                        if (subscribers != null) {
                            boolean found = false;
                            for (ChannelListSyncManager.SyncSubscriber subscriber : subscribers) {
                                if (subscriber.channelList != ChannelList.this) {
                                    continue;
                                }

                                subscriber.listener = sync;
                                found = true;
                                break;
                            }

                            if (!found) {
                                subscribers.add(manager.new SyncSubscriber(ChannelList.this, sync));
                            }

                        } else {
                            subscribers = new ArrayList<ChannelListSyncManager.SyncSubscriber>();
                            subscribers.add(manager.new SyncSubscriber(ChannelList.this, sync));
                            manager.subscribers.put(identifier, subscribers);
                        }
                    }
                }

                // loading is cleared even when a sync was subscribed, so fetch can be called again
                // right away.
                loading = false;
                if (completionHandler != null) {
                    SyncManager.dispatch(new Runnable() {
                        @Override
                        public void run() {
                            completionHandler.onCompleted(ref.get());
                        }
                    });
                }
            }
        });
    }

    /** To get the next page, use this function.
     * @param completionHandler notified with the error, if any, when the fetch ends.
     */
    public synchronized void fetch(final CompletionHandler completionHandler) {
        Logger.d("fetch()");

        // The check and the set of loading below run under this method's lock, so two concurrent
        // callers cannot both start a page.
        if (loading) {
            Logger.d("Loading is already in progress. Finish fetch");

            SyncManager.dispatch(new Runnable() {
                @Override
                public void run() {
                    if (completionHandler != null) {
                        completionHandler.onCompleted(MessageUtils.createError(810200));
                    }
                }
            });
            return;
        }

        loading = true;

        fetchPage(query.getLimit(), completionHandler);
    }

    /**
     * On the executor, removes every loaded channel whose URL is listed, drops its sort key, and
     * fires one REMOVE event for all of them. Listed URLs that are not loaded are ignored, and
     * null or empty input returns early.
     */
    public void removeChannelUrls(final List<String> deletedChannelUrls) {
        Logger.d("removeChannelUrls. size = " + (deletedChannelUrls == null ? -1 : deletedChannelUrls.size()));

        if (deletedChannelUrls == null || deletedChannelUrls.isEmpty()) {
            return;
        }

        runOnExecutor(new Runnable() {
            @Override
            public void run() {
                List<GroupChannel> deleted = new ArrayList<>();

                Iterator<GroupChannel> iterator = channels.iterator();
                while (iterator.hasNext()) {
                    GroupChannel ch = iterator.next();
                    for (String url : deletedChannelUrls) {
                        if (ch.getUrl().equals(url)) {
                            sortKeys.remove(ch.getUrl());
                            deleted.add(ch);
                            // Removing through the iterator allows deletion during the loop. The
                            // break ensures each channel is removed at most once, even if its URL
                            // is listed twice.
                            iterator.remove();
                            break;
                        }
                    }
                }

                notifyChannelEvent(deleted, ChangeType.REMOVE);
            }
        });
    }

    /**
     * A null query is replaced by the default group-channel list query before anything else uses
     * it.
     */
    public ChannelList(GroupChannelListQuery query) {
        if (query == null) {
            query = GroupChannel.createMyGroupChannelListQuery();
        }

        this.query = query;

        this.executor = Executors.newSingleThreadExecutor();

        // Registering here lets remove() on another list see that this list still shares the
        // syncer for the same identifier.
        CacheRegistry.getInstance().channelLists.add(this);

        ChannelListSyncManager syncManager = ChannelListSyncManager.getInstance();
        String identifier = syncManager.identifierOf(query);
        // Lists with the same query identifier share one syncer. It is created only on first use,
        // but start() is called for every new list.
        if (!syncManager.syncers.containsKey(identifier)) {
            syncManager.syncers.put(identifier, new ChannelListSyncer(query, new SubscriberNotifier(syncManager, identifier)));
        }
        ChannelListSyncer syncer = syncManager.syncers.get(identifier);
        if (syncer != null) {
            syncer.start();
        }

        ChangeLogSyncer changeLogSyncer = ChangeLogSyncer.getInstance();
        synchronized (changeLogSyncer.listeners) {
            // The contains check keeps the same listener from being added twice.
            if (!changeLogSyncer.listeners.contains(syncListener)) {
                changeLogSyncer.listeners.add(syncListener);
            }
        }
        ChangeLogSyncer.getInstance().startSync(false);
    }

    /**
     * True when nothing is loaded yet (cursor null or empty) or when the channel sorts after the
     * cursor.
     */
    public final boolean isAfterCursor(GroupChannel channel) {
        return lastCursor == null || lastCursor.isEmpty() ||  ChannelList.compareChannelToCursor(channel, lastCursor, query.getOrder()) > 0;
    }

    /**
     * Returns -1 when the channel sorts before the cursor, 1 when after, and 0 when equal. For
     * orders 0 and 1 the cursor must parse as a long, or Long.valueOf throws
     * NumberFormatException. An unknown order returns 0.
     */
    public static int compareChannelToCursor(GroupChannel channel, String nextCursor, GroupChannelListQuery.Order order) {
        // 0: by creation time, 1: by last message time, 2: by name
        switch (order.ordinal()) {
            case 0:
                if (channel.getCreatedAt() > Long.valueOf(nextCursor)) {
                    return -1;
                } else if (channel.getCreatedAt() < Long.valueOf(nextCursor)) {
                    return 1;
                } else {
                    return 0;
                }

            case 1:
                long time = 0;
                // Like the comparator, a channel with no last message uses its creation time, so
                // both sort the same way.
                if (channel.getLastMessage() == null) {
                    time = channel.getCreatedAt();
                } else {
                    time = channel.getLastMessage().getCreatedAt();
                }

                long cursor = Long.valueOf(nextCursor);

                if (time > cursor) {
                    return -1;
                }

                if (time < cursor) {
                    return 1;
                }

                return 0;
            case 2:
                // A null name returns 1, which places the channel after any cursor, matching the
                // comparator's placement of unnamed channels.
                return channel.getName() != null ? channel.getName().compareTo(nextCursor) : 1;
        }

        return 0;
    }

    public GroupChannelListQuery getQuery() {
        return query;
    }

    /**
     * Locking on the executor makes the shutdown check and the submit atomic with respect to
     * remove(). Tasks submitted after removal are dropped silently.
     */
    public final void runOnExecutor(Runnable task) {
        synchronized (executor) {
            if (executor.isShutdown() || removed) {
                return;
            }

            executor.execute(task);
        }
    }

    /**
     * The removed flag is set first to block new tasks. shutdownNow then interrupts any running
     * task, and the syncer is stopped only if no other registered list has the same identifier.
     */
    public void remove() {
        Logger.d("remove()");

        removed = true;

        // This must happen before the loop below, or the list would count itself as a sharer and
        // the syncer would never stop.
        CacheRegistry.getInstance().channelLists.remove(this);
        ChangeLogSyncer changeLogSyncer = ChangeLogSyncer.getInstance();
        synchronized (changeLogSyncer.listeners) {
            changeLogSyncer.listeners.remove(syncListener);
        }

        synchronized (executor) {
            executor.shutdownNow();
        }

        ChannelListSyncManager syncManager = ChannelListSyncManager.getInstance();
        String identifier = syncManager.identifierOf(query);
        // The syncer is shared by lists with the same identifier, so it stays while one remains.
        boolean shared = false;
        for (ChannelList other : CacheRegistry.getInstance().channelLists) {
            if (identifier != null && identifier.equals(syncManager.identifierOf(other.getQuery()))) {
                shared = true;
                break;
            }
        }
        if (!shared) {
            ChannelListSyncer syncer = syncManager.syncers.remove(identifier);
            if (syncer != null) {
                syncer.stop();
            }
        }
    }

    public void setCollectionHandler(ChannelCollectionHandler handler) {
        this.collectionHandler = handler;
    }
}
