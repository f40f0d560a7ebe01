/*
 * Swaps updated copies of messages into a MessageCollection in place and reports them as UPDATE
 * events to the message and succeeded-message listeners.
 */
package app.pendingmessage;

import com.sendbird.android.BaseMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageReplaceTask implements Runnable {
    public final MessageCollection channel;
    public final List messages;

    public MessageReplaceTask(MessageCollection messageCollection, List list) {
        channel = messageCollection;
        messages = list;
    }

    @Override
    public void run() {
        ArrayList<BaseMessage> arrayList = new ArrayList<>();
        // Matching is by message id only. The buffered list is searched only when no chunk entry
        // matched, so an id present in both updates just the chunk copy. Messages matching neither
        // list are left out of the event.
        for (BaseMessage baseMessage : (List<BaseMessage>) messages) {
            boolean found = false;
            int i = 0;
            while (true) {
                if (i < channel.chunkMessages.size()) {
                    if (channel.chunkMessages.get(i).getMessageId() == baseMessage.getMessageId()) {
                        arrayList.add(baseMessage);
                        // set keeps the old position, so the order of the list does not change.
                        channel.chunkMessages.set(i, baseMessage);
                        found = true;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            if (!found) {
                int j = 0;
                while (true) {
                    if (j < channel.bufferedMessages.size()) {
                        if (channel.bufferedMessages.get(j).getMessageId() == baseMessage.getMessageId()) {
                            arrayList.add(baseMessage);
                            channel.bufferedMessages.set(j, baseMessage);
                            break;
                        }
                        j++;
                    } else {
                        break;
                    }
                }
            }
        }
        // The event list follows the input order and is sent even when empty.
        channel.notifyMessageEvent(arrayList, ChangeAction.UPDATE);
        channel.notifySucceededMessageEvent(arrayList, ChangeAction.UPDATE);
    }
}
