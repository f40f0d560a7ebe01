// Stand-in for the chat SDK's sync manager (com.sendbird.syncmanager): which messages a collection holds.
package com.sendbird.syncmanager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;

import java.util.List;

public class MessageFilter {
    private final BaseChannel.MessageTypeFilter messageTypeFilter;
    private final List<String> customTypes;
    private final List<String> senderUserIds;

    public MessageFilter(BaseChannel.MessageTypeFilter messageTypeFilter, List<String> customTypes, List<String> senderUserIds) {
        this.messageTypeFilter = messageTypeFilter;
        this.customTypes = customTypes;
        this.senderUserIds = senderUserIds;
    }

    boolean matches(BaseMessage message) {
        // Messages of this stand-in carry no custom type, so only an empty custom type filter lets them in.
        if (customTypes != null && !customTypes.isEmpty()) return false;
        if (senderUserIds != null && (message.getSender() == null || !senderUserIds.contains(message.getSender().getUserId()))) return false;
        // Only ALL passes here; the SDK's filter keeps messages of whatever type it names.
        return messageTypeFilter == BaseChannel.MessageTypeFilter.ALL;
    }
}
