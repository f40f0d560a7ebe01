/*
 * Drops every message created at or before a timestamp from a MessageCollection. Only if something
 * was dropped does it rebuild the listeners' view, with a CLEAR event followed by an INSERT of
 * what is left.
 */
package app.pendingmessage;

import e.b.k.k_2.e_2;
import com.sendbird.android.BaseMessage;

import java.util.ArrayList;
import java.util.Iterator;

public class RemoveBeforeTask implements Runnable {
    public final MessageCollection channel;
    public final long timestamp;

    public RemoveBeforeTask(MessageCollection messageCollection, long timestamp) {
        this.channel = messageCollection;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        Iterator it = this.channel.chunkMessages.iterator();
        boolean removed = false;
        while (it.hasNext()) {
            // The bound is inclusive: with timestamp 100, messages created at 90 and 100 are
            // removed and one at 110 stays.
            if (((BaseMessage) it.next()).getCreatedAt() <= this.timestamp) {
                it.remove();
                removed = true;
            }
        }
        // Both lists are scanned to the end, since any number of messages in either can be older
        // than the bound.
        Iterator bufferedIterator = this.channel.bufferedMessages.iterator();
        while (bufferedIterator.hasNext()) {
            if (((BaseMessage) bufferedIterator.next()).getCreatedAt() <= this.timestamp) {
                bufferedIterator.remove();
                removed = true;
            }
        }
        if (removed) {
            MessageCollection messageCollection = this.channel;
            ChangeAction changeAction = ChangeAction.CLEAR;
            // CLEAR carries an empty list, so receivers must reset their whole view rather than
            // remove listed items.
            messageCollection.notifyMessageEvent(new ArrayList<BaseMessage>(), changeAction);
            this.channel.notifySucceededMessageEvent(new ArrayList<BaseMessage>(), changeAction);
            // Re-insert the remaining messages in sorted order.
            MessageCollection remaining = this.channel;
            ArrayList<BaseMessage> arrayList = new ArrayList<>();
            // The INSERT holds the chunk and buffered messages together, so receivers end up with
            // one merged list.
            arrayList.addAll(remaining.chunkMessages);
            arrayList.addAll(remaining.bufferedMessages);
            e_2.k0(arrayList);
            messageCollection = this.channel;
            changeAction = ChangeAction.INSERT;
            messageCollection.notifyMessageEvent(arrayList, changeAction);
            this.channel.notifySucceededMessageEvent(arrayList, changeAction);
        }
    }
}
