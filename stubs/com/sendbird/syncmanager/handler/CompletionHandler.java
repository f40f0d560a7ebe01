// Stand-in for the chat SDK's sync manager (com.sendbird.syncmanager): the end of a task.
package com.sendbird.syncmanager.handler;

import com.sendbird.android.SendBirdException;

public interface CompletionHandler {
    void onCompleted(SendBirdException e);
}
