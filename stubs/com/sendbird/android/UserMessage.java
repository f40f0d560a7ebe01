// Stand-in for the chat SDK (com.sendbird.android): a text message.
package com.sendbird.android;

public class UserMessage extends BaseMessage {
    UserMessage(long messageId, String message, String data, User sender, long createdAt, String channelUrl) {
        super(messageId, message, data, sender, createdAt, channelUrl);
    }

    @Override
    BaseMessage stored(long messageId, long createdAt) {
        return new UserMessage(messageId, getMessage(), getData(), getSender(), createdAt, getChannelUrl());
    }
}
