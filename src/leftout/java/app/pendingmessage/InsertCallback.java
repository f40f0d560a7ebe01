/*
 * Writes one pending message row to the pending_message table once AddMessageTask's delay has
 * elapsed. call receives the app id and takes the store's session permit. If the channel was
 * removed, it gives the permit back and returns false. Otherwise it inserts a row with the
 * message's channel, request id, serialized form and its startAt/endAt range, keeping the permit
 * held. onResult moves the outcome onto the store's executor as an InsertResultTask, which
 * releases the permit and updates the maps.
 */
package app.pendingmessage;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteOpenHelper;

import com.sendbird.android.SendBirdException;

import com.sendbird.android.BaseMessage;
import app.pendingmessage.Logger;
import app.util.MessageUtils;

public class InsertCallback extends ResultCallback2<Boolean> {
    public final AddMessageTask addTask;
    public final PendingMessageWrapper wrapper;

    public InsertCallback(AddMessageTask task, PendingMessageWrapper wrapper) {
        addTask = task;
        this.wrapper = wrapper;
    }

    @Override
    public Boolean call(String appId) throws SendBirdException {
        // The permit is taken before the channelRemoved check, so this insert waits for any load,
        // delete or batch persist that currently holds it.
        PendingMessageStore.acquireSessionLock(addTask.store);
        if (addTask.store.channelRemoved.get()) {
            addTask.store.sessionLock.release();
            return false;
        }

        final SQLiteOpenHelper helper = ChannelApi.getInstance();
        // Locks the helper object itself, the same monitor the store's load and batch write use
        // around their database work.
        synchronized (helper) {
            final BaseMessage message = wrapper.message;
            final ContentValues values = new ContentValues();
            values.put("user_id", appId);
            values.put("channel_url", message.getChannelUrl());
            values.put("request_id", message.getRequestId());
            values.put("serialized_data", message.serialize());
            values.put("start_at", wrapper.startAt);
            values.put("end_at", wrapper.endAt);
            try {
                helper.getWritableDatabase().insertOrThrow("pending_message", null, values);
            } catch (SQLException e) {
                Logger.e(e);
                // An insert failure is logged and rethrown as a SendBirdException, which reaches
                // onResult as the exception argument.
                throw MessageUtils.createException(810001, e);
            }
        }
        return true;
    }

    @Override
    public void onResult(final Boolean success, final SendBirdException e) {
        PendingMessageStore store = addTask.store;
        // The result is applied on the store's single-thread executor, in order with the other
        // tasks that change the store's maps.
        store.submitTask(new InsertResultTask(this, e, success));
    }
}
