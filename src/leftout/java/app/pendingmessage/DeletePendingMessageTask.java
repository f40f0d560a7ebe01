/*
 * Deletes one pending message row from the local database on a worker thread and reports the
 * outcome to a callback. call takes the store's session lock before the delete and onResult
 * releases it, so the two must run as a pair.
 */
package app.pendingmessage;

import android.database.SQLException;
import android.database.sqlite.SQLiteOpenHelper;

import com.sendbird.android.SendBirdException;

import app.pendingmessage.SyncLog;
import e.b.k.k_2.e_2;
import com.sendbird.android.BaseMessage;

public class DeletePendingMessageTask extends ResultCallback2<Boolean> {
    public final PendingMessageStore cache;
    public final BaseMessage message;
    public final ResultCallback callback;
    public final PendingMessageWrapper listener;

    public DeletePendingMessageTask(PendingMessageStore pendingMessageStore, BaseMessage baseMessage, ResultCallback resultCallback, PendingMessageWrapper pendingMessageUiWrapper) {
        this.cache = pendingMessageStore;
        this.message = baseMessage;
        this.callback = resultCallback;
        this.listener = pendingMessageUiWrapper;
    }

    @Override
    public Boolean call(String userId) throws SendBirdException {
        PendingMessageStore.acquireSessionLock(this.cache);
        SQLiteOpenHelper helper = ChannelApi.getInstance();
        BaseMessage baseMessage = this.message;
        Boolean result;
        synchronized (helper) {
            // A row must match request id, channel URL and user id together, so a message with the
            // same request id in another channel or for another user is kept.
            String[] whereArgs = {baseMessage.getRequestId(), baseMessage.getChannelUrl(), userId};
            try {
                helper.getWritableDatabase().delete("pending_message", "request_id = ? AND channel_url = ? AND user_id = ?", whereArgs);
            } catch (SQLException e) {
                SyncLog.e(e);
                throw e_2.S(810001, e);
            }
            // Reaching here always gives TRUE, even when no row matched; failures show up only as
            // the thrown exception.
            result = Boolean.TRUE;
        }
        return result;
    }

    @Override
    public void onResult(Boolean bool, SendBirdException sendBirdException) {
        // On success the callback gets the wrapper's message, not this task's own message;
        // otherwise it gets null.
        if (Boolean.TRUE == bool) {
            if (this.callback != null) {
                this.callback.accept(this.listener.message);
            }
        } else if (this.callback != null) {
            this.callback.accept(null);
        }
        this.cache.sessionLock.release();
    }
}
