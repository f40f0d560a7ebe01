// Stand-in for the chat SDK (com.sendbird.android): what a text message is sent with.
package com.sendbird.android;

public class UserMessageParams {
    String message;
    String data;

    public UserMessageParams setMessage(String message) {
        this.message = message;
        return this;
    }

    public UserMessageParams setData(String data) {
        this.data = data;
        return this;
    }
}
