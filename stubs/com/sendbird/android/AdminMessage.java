// Stand-in for the chat SDK (com.sendbird.android): a notice from the service, with no sender.
package com.sendbird.android;

public class AdminMessage extends BaseMessage {
    AdminMessage(long messageId, String message, String data, long createdAt, String channelUrl) {
        super(messageId, message, data, null, createdAt, channelUrl);
    }

    @Override
    BaseMessage stored(long messageId, long createdAt) {
        return new AdminMessage(messageId, getMessage(), getData(), createdAt, getChannelUrl());
    }
}
