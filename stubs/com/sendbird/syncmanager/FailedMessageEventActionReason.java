// Stand-in for the chat SDK's sync manager (com.sendbird.syncmanager): why a failed message changed.
package com.sendbird.syncmanager;

/**
 * No constants in this stub; the sync manager's enum defines its reasons.
 */
public enum FailedMessageEventActionReason {
}
