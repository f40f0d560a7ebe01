/*
 * Applies an insert outcome on the store executor. It drops the message's scheduled future and,
 * only when the insert returned TRUE without an exception, removes the message from
 * unsentMessages. It then releases the session permit that InsertCallback.call left held.
 */
package app.pendingmessage;

import com.sendbird.android.SendBirdException;

import app.pendingmessage.Logger;

public class InsertResultTask implements Runnable {
    public final InsertCallback insertCallback;
    public final SendBirdException exception;
    public final Boolean success;

    public InsertResultTask(InsertCallback insertCallback, SendBirdException e, Boolean success) {
        this.insertCallback = insertCallback;
        this.exception = e;
        this.success = success;
    }

    @Override
    public void run() {
        insertCallback.addTask.store.scheduledFutures.remove(insertCallback.wrapper.getIdentifier());
        if (null != exception) {
            Logger.e(exception);
        } else {
            // An autoboxed true from call is Boolean.TRUE, so the identity test holds; false or
            // null leaves the message in unsentMessages, where destroy writes it again.
            if (Boolean.TRUE == success) {
                insertCallback.addTask.store.unsentMessages.remove(insertCallback.wrapper.getIdentifier());
            }
        }
        insertCallback.addTask.store.sessionLock.release();
    }
}
