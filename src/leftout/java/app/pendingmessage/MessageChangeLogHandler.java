/*
 * Applies pages of message change logs for a collection's channel until the server reports no
 * more. Each page's updated messages are upserted and its deleted ids applied on a worker that
 * this thread waits for. Listeners are notified only when that work succeeds. The page token is
 * then saved in shared preferences, and applyingChangelog is cleared on the error paths and after
 * the last page.
 */
package app.pendingmessage;

import android.content.SharedPreferences;

import com.sendbird.android.SendBirdException;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class MessageChangeLogHandler implements BaseChannel.GetMessageChangeLogsHandler {

    public final MessageCollection manager;
    public final SyncCallbacks.CompletionHandler callback;

    public MessageChangeLogHandler(final MessageCollection manager, final SyncCallbacks.CompletionHandler callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(final List<BaseMessage> updatedMessages, final List<Long> deletedMessageIds, final boolean hasMore, final String token, SendBirdException e) {
        SyncLog.logger.debug("updatedMessages = [" + updatedMessages + "], deletedMessageIds = ["
                + deletedMessageIds + "], hasMore = [" + hasMore + "], token = [" + token + "], e = [" + e + "]");

        // A request error skips all local writes and leaves the stored token unchanged.
        if (e != null) {
            e.printStackTrace();
            manager.applyingChangelog = false;
            if (callback != null) {
                callback.onCompleted(e);
            }
            return;
        }

        // The worker's callback stores any failure here, so this thread can read it after
        // executeAndWait returns.
        final AtomicReference<SendBirdException> ref = new AtomicReference<>();
        AsyncTasks.executeAndWait(new ResultCallback2<Void>() {
            @Override
            public Void call(final String userID) throws Exception {
                ChannelApi.getInstance().upsertMessages(userID, updatedMessages, false);

                // Upserts run before the deleted ids are resolved, and the deleted messages are
                // read back from ChannelApi because the change log supplies only their ids.
                List<BaseMessage> deleteMessages = ChannelApi.getInstance().getMessagesByIds(userID, deletedMessageIds);
                ChannelManager.getInstance().applyDeletedMessages(userID, deleteMessages);
                return null;
            }

            @Override
            public void onResult(Void result, SendBirdException e) {
                if (e != null) {
                    SyncLog.logger.debug(e);
                    ref.set(e);
                } else {
                    ChannelManager.getInstance().notifyMessagesUpdated(manager.channel.getUrl(), updatedMessages);
                    ChannelManager.getInstance().notifyMessagesDeleted(manager.channel.getUrl(), deletedMessageIds);
                }
            }
        });

        if (ref.get() != null) {
            manager.applyingChangelog = false;
            if (callback != null) {
                callback.onCompleted(ref.get());
            }
            return;
        }

        SharedPreferencesManager preferencesManager = SharedPreferencesManager.getInstance();
        String url = manager.channel.getUrl();
        SharedPreferences.Editor editor = preferencesManager.sharedPreferences.edit();
        SyncManager.getInstance(); // fails when setup() has not run
        // The key is appId + "_delimiter_" + channel URL, the same key that clearCache(userID)
        // removes for each cached channel.
        editor.putString(SyncManager.appId + "_delimiter_" + url, token).apply();

        if (hasMore) {
            // Passing this handler again chains the pages, so callback is called once, after the
            // final page or the first error, rather than once per page.
            manager.channel.getMessageChangeLogsByToken(token, this);
        } else {
            manager.applyingChangelog = false;

            if (callback != null) {
                callback.onCompleted(null);
            }
        }
    }
}
