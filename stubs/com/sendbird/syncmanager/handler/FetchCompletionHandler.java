// Stand-in for the chat SDK's sync manager (com.sendbird.syncmanager): the end of a fetch.
package com.sendbird.syncmanager.handler;

import com.sendbird.android.SendBirdException;

public interface FetchCompletionHandler {
    void onCompleted(boolean success, SendBirdException e);
}
