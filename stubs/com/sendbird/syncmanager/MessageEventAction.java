// Stand-in for the chat SDK's sync manager (com.sendbird.syncmanager): how a collection changed.
package com.sendbird.syncmanager;

public enum MessageEventAction {
    INSERT,
    UPDATE,
    REMOVE,
    CLEAR
}
