// Stand-in for the chat SDK (com.sendbird.android): the error every callback reports.
package com.sendbird.android;

public class SendBirdException extends Exception {
    static final int ERR_NOT_INITIALIZED = 800100;
    static final int ERR_CONNECTION_REQUIRED = 800101;
    static final int ERR_INVALID_PARAMETER = 800110;

    private final int code;

    public SendBirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
