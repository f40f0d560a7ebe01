/*
 * Fetches a user's channel list from ChannelApi with the owner's custom type filter, include-empty
 * flag and order. Once the fetch reports back, it filters the channels given at construction and
 * merges any that remain into the owner ChannelList on that list's executor.
 */
package app.pendingmessage;

import com.sendbird.android.SendBirdException;

import java.util.List;

public class ChannelListFetchTask extends ResultCallback2<Object> {

    public final ChannelList owner;
    public final List channels;

    public ChannelListFetchTask(final ChannelList channelList, List channels) {
        super();
        owner = channelList;
        this.channels = channels;
    }

    @Override
    public void onResult(Object result, SendBirdException e) {
        // Neither result nor e is read here; filtering and merging depend only on the
        // constructor's channel list.
        owner.runOnExecutor(new Runnable() {
            @Override
            public void run() {
                List filteredChannels = ChannelList.filterChannels(owner, channels);
                if (filteredChannels.size() == 0) {
                    return;
                }

                ChannelList.mergeChannels(owner, filteredChannels);
            }
        });
    }

    @Override
    public Void call(final String userID) throws Exception {
        ChannelApi.getInstance().fetchChannelList(userID, owner.query.getCustomTypesFilter(), owner.query.isIncludeEmpty(), owner.query.getOrder());
        return null;
    }
}
