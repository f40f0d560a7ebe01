/*
 * Wraps a ResultCallback2 as a Runnable; running it hands the callback to AsyncTasks.executeTask.
 */
package app.pendingmessage;

public class CallbackRunnable implements Runnable {
    public final ResultCallback2 callback;

    public CallbackRunnable(PendingMessageStore pendingMessageStore, ResultCallback2 resultCallback2) {
        this.callback = resultCallback2;
    }

    @Override
    public void run() {
        AsyncTasks.executeTask(this.callback);
    }
}
