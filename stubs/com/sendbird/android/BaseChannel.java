// Stand-in for the chat SDK (com.sendbird.android): the common part of a channel.
package com.sendbird.android;

public abstract class BaseChannel {
    /**
     * Only ALL here; the SDK's filter also has USER, FILE and ADMIN.
     */
    public enum MessageTypeFilter {
        ALL
    }

    private final String url;

    BaseChannel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
