// Stand-in for the chat SDK (com.sendbird.android): a message of a channel, kept in memory.
package com.sendbird.android;

public abstract class BaseMessage {
    private final long messageId;
    private final String message;
    private final String data;
    private final User sender;
    private final long createdAt;
    private final String channelUrl;

    BaseMessage(long messageId, String message, String data, User sender, long createdAt, String channelUrl) {
        this.messageId = messageId;
        this.message = message;
        this.data = data;
        this.sender = sender;
        this.createdAt = createdAt;
        this.channelUrl = channelUrl;
    }

    /** The same message as stored by the channel: a new id and the time it was stored. */
    abstract BaseMessage stored(long messageId, long createdAt);

    public long getMessageId() {
        return messageId;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public User getSender() {
        return sender;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getChannelUrl() {
        return channelUrl;
    }
}
