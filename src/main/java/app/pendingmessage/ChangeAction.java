/*
 * Names five change kinds: insert, update, remove, move and clear.
 */
package app.pendingmessage;

public enum ChangeAction {
    INSERT,
    UPDATE,
    REMOVE,
    MOVE,
    CLEAR
}
