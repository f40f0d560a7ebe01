/*
 * Removes messages from a MessageCollection by id and reports them as REMOVE events to both the
 * message and succeeded-message listeners.
 */
package app.pendingmessage;

import com.sendbird.android.BaseMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MessageRemoveTask implements Runnable {
    public final MessageCollection channel;
    public final List messageIds;

    public MessageRemoveTask(MessageCollection messageCollection, List list) {
        this.channel = messageCollection;
        this.messageIds = list;
    }

    @Override
    public void run() {
        ArrayList<BaseMessage> removedMessages = new ArrayList<>();
        // For each id the chunk list is searched first and only its first match is removed; the
        // buffered list is searched only when the chunk had none. Ids found in neither list are
        // skipped, so ids [5, 7, 9] with 7 absent give removed [5, 9].
        for (Long l : (List<Long>) messageIds) {
            boolean found = false;
            Iterator it = this.channel.chunkMessages.iterator();
            while (it.hasNext()) {
                BaseMessage baseMessage = (BaseMessage) it.next();
                if (baseMessage.getMessageId() == l.longValue()) {
                    removedMessages.add(baseMessage);
                    it.remove();
                    found = true;
                    break;
                }
            }
            if (!found) {
                Iterator bufferedIterator = this.channel.bufferedMessages.iterator();
                while (bufferedIterator.hasNext()) {
                    BaseMessage bufferedMessage = (BaseMessage) bufferedIterator.next();
                    if (bufferedMessage.getMessageId() == l.longValue()) {
                        removedMessages.add(bufferedMessage);
                        bufferedIterator.remove();
                        break;
                    }
                }
            }
        }
        // Events are sent even when nothing was removed, with an empty list.
        this.channel.notifyMessageEvent(removedMessages, ChangeAction.REMOVE);
        this.channel.notifySucceededMessageEvent(removedMessages, ChangeAction.REMOVE);
    }
}
