package app.pendingmessage;

import android.util.Pair;

import com.sendbird.android.SendBirdException;

import e.b.k.k_2.e_2;

import g.k.a.r1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory channels keyed by URL in insertion order. Access to the map goes through lock.
 */
public class ChannelCache {

    final public Object lock = new Object();

    public Map<String, r1> channelCache = new LinkedHashMap<>();

    public Pair<List<r1>, List<r1>> upsertChannels(String userID, List<r1> channels) throws SendBirdException {
        ChannelApi database = ChannelApi.getInstance();
        SyncLog.logger.debug("upsertChannels. userId = " + userID + " , channel list size = " + channels.size());
        Pair<List<r1>, List<r1>> pairs;
        try {
            List<r1> insertedChannels = new ArrayList<>();
            List<r1> updatedChannels = new ArrayList<>();
            for (r1 channel : channels) {
                // an insert result of -1 means the row exists, so update it instead
                if (database.insertChannel(userID, channel) == -1L) {
                    // An update that touches no rows leaves the channel out of both result lists.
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

        // Every input channel is cached, even one with no row written. The database work finishes
        // before the lock is taken.
        synchronized (lock) {
            for (r1 channel : channels) {
                channelCache.put(channel.getUrl(), channel);
            }

            return pairs;
        }
    }
}
