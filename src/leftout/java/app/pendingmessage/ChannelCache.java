/*
 * Writes a batch of group channels to the local database and mirrors them into an in-memory map
 * keyed by channel URL. Each channel is first inserted, and an insert that reports an existing row
 * falls back to an update. The method returns inserted and updated channels as a pair, and only
 * the map update holds the public lock.
 */
package app.pendingmessage;

import android.util.Pair;

import com.sendbird.android.SendBirdException;

import e.b.k.k_2.e_2;

import com.sendbird.android.GroupChannel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChannelCache {

    /**
     * Monitor for channelCache; SyncManager's reload also synchronizes on it before refilling the
     * map.
     */
    final public Object lock = new Object();

    public Map<String, GroupChannel> channelCache = new LinkedHashMap<>();

    public Pair<List<GroupChannel>, List<GroupChannel>> upsertChannels(String userID, List<GroupChannel> channels) throws SendBirdException {
        ChannelApi database = ChannelApi.getInstance();
        SyncLog.logger.debug("upsertChannels. userId = " + userID + " , channel list size = " + channels.size());
        Pair<List<GroupChannel>, List<GroupChannel>> pairs;
        try {
            List<GroupChannel> insertedChannels = new ArrayList<>();
            List<GroupChannel> updatedChannels = new ArrayList<>();
            for (GroupChannel channel : channels) {
                // an insert result of -1 means the row exists, so update it instead
                if (database.insertChannel(userID, channel) == -1L) {
                    // An update of 0 rows puts the channel in neither list, though it is still
                    // written to the map below; for example, one new, one updated and one
                    // unchanged channel give ([new], [updated]).
                    if (database.updateChannel(userID, channel) > 0) {
                        updatedChannels.add(channel);
                    }
                    continue;
                }
                insertedChannels.add(channel);
            }
            pairs = new Pair<>(insertedChannels, updatedChannels);
        } catch (Exception e) {
            SyncLog.logger.debug(e);
            throw e_2.S(810001, e);
        }

        // The database writes run outside the lock. A failure above is rethrown before this point
        // and leaves the map untouched. A repeated URL keeps its first map position but takes the
        // later channel.
        synchronized (lock) {
            for (GroupChannel channel : channels) {
                channelCache.put(channel.getUrl(), channel);
            }

            return pairs;
        }
    }
}
