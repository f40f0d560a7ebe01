/*
 * Queries the channel API for the current paging state, then, on the list's executor, adds one
 * channel to a ChannelList if it passes the list's filters. call runs the query with the list's
 * custom-type filter, include-empty flag and order, and onResult receives the returned query copy
 * and cursor. The channel is then either merged through ChannelList.mergeChannels or appended
 * directly with an INSERT event. A null result returns without touching the list.
 */
package app.pendingmessage;

import android.util.Pair;

import com.sendbird.android.SendBirdException;

import app.common.MessageUtils;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;

import java.util.Collections;
import java.util.List;

public class ChannelFetchTask extends ResultCallback2<Pair<GroupChannelListQuery, String>> {
    public final ChannelList channelList;
    public final GroupChannel channel;

    public ChannelFetchTask(ChannelList channelList, GroupChannel channel) {
        this.channelList = channelList;
        this.channel = channel;
    }

    @Override
    public Pair<GroupChannelListQuery, String> call(String requestId) throws Exception {
        return ChannelApi.instance().queryChannels(requestId, channelList.query.getCustomTypesFilter(), channelList.query.isIncludeEmpty(), channelList.query.getOrder());
    }

    @Override
    public void onResult(final Pair<GroupChannelListQuery, String> result, SendBirdException e) {
        if (result == null) {
            return;
        }

        final GroupChannelListQuery query = result.first;
        final String cursor = result.second;

        channelList.runOnExecutor(new Runnable() {
            @Override
            public void run() {
                // Filtering a one-element list yields either that channel or nothing, so an empty
                // result means the channel fails the list's query and is ignored.
                List<GroupChannel> list = ChannelList.filterChannels(channelList, Collections.singletonList(channel));
                if (list.size() == 0) {
                    return;
                }

                // Direct append is chosen only when the query has no further page, the cursor is
                // null or empty, and the list holds no channels yet. For example, an empty list
                // with a finished query and cursor "" appends, while a cursor "123" or one loaded
                // channel falls back to merging, which places the channel by sort key and cursor.
                boolean shouldAppend = query != null && !query.hasNext();
                if (shouldAppend && (cursor != null && !cursor.isEmpty() || channelList.channels.size() != 0)) {
                    shouldAppend = false;
                }

                if (!shouldAppend) {
                    ChannelList.mergeChannels(channelList, list);
                } else {
                    channelList.channels.add(channel);
                    String sortKey = MessageUtils.sortKeyOf(channel, channelList.query);
                    // The appended channel becomes the end of the loaded range, so later
                    // isAfterCursor checks measure against it.
                    channelList.lastCursor = sortKey;
                    channelList.sortKeys.put(channel.getUrl(), sortKey);

                    channelList.notifyChannelEvent(list, ChangeType.INSERT);
                }
            }
        });
    }
}
