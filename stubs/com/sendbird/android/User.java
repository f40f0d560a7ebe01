// Stand-in for the chat SDK (com.sendbird.android): a chat user, kept in memory by SendBird.
package com.sendbird.android;

public class User {
    private final String userId;

    User(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
