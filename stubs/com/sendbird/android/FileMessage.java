// Stand-in for the chat SDK (com.sendbird.android): a message that carries a file by its URL.
package com.sendbird.android;

public class FileMessage extends BaseMessage {
    private final String url;
    private final String type;

    FileMessage(long messageId, String url, String type, String data, User sender, long createdAt, String channelUrl) {
        super(messageId, null, data, sender, createdAt, channelUrl);
        this.url = url;
        this.type = type;
    }

    @Override
    BaseMessage stored(long messageId, long createdAt) {
        return new FileMessage(messageId, url, type, getData(), getSender(), createdAt, getChannelUrl());
    }
}
