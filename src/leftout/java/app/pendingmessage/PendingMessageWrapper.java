/*
 * Wraps a pending message with a time range and an identity used for equality and hashing. The
 * list-based constructor starts the range at the last connection time or later and leaves the end
 * open. fromCursor rebuilds a wrapper from a database row. equals compares start, end and message
 * identifier, and hashCode returns a hash precomputed from the same three values, so the two stay
 * consistent.
 */
package app.pendingmessage;

import android.database.Cursor;

import app.common.MessageUtils;

import com.sendbird.android.SendBird;
import com.sendbird.android.BaseMessage;

import java.util.List;

public final class PendingMessageWrapper {
    public final BaseMessage message;
    public final long startAt;
    public final long endAt;
    public final int hash;

    public PendingMessageWrapper(BaseMessage pendingMessage, List<BaseMessage> pendingMessages) {
        this.message = pendingMessage;

        // pendingMessages must not be null. startAt is the later of the last connection time and
        // the last list entry's creation time: connected at 1000 with a last entry at 1200 gives
        // 1200.
        if (pendingMessages.isEmpty()) {
            this.startAt = SendBird.getLastConnectedAt();
        } else {
            BaseMessage lastMessage = pendingMessages.get(pendingMessages.size() - 1);
            this.startAt = Math.max(SendBird.getLastConnectedAt(), lastMessage.getCreatedAt());
        }

        // Long.MAX_VALUE leaves the range open-ended.
        this.endAt = Long.MAX_VALUE;
        this.hash = MessageUtils.hashOf(getIdentifier(), startAt, endAt);
    }

    public static PendingMessageWrapper fromCursor(Cursor cursor) {
        byte[] data = cursor.getBlob(cursor.getColumnIndex("serialized_data"));
        // A row whose serialized_data is null yields null, and callers must handle that.
        if (data == null) {
            return null;
        }

        BaseMessage pendingMessage = BaseMessage.buildFromSerializedData(data);
        long startAt = cursor.getLong(cursor.getColumnIndex("start_at"));
        long endAt = cursor.getLong(cursor.getColumnIndex("end_at"));

        return new PendingMessageWrapper(pendingMessage, startAt, endAt);
    }

    public PendingMessageWrapper(BaseMessage pendingMessage, long startAt, long endAt) {
        this.message = pendingMessage;
        this.startAt = startAt;
        this.endAt = endAt;
        // The hash is computed once from final fields, so it cannot drift from what equals
        // compares.
        this.hash = MessageUtils.hashOf(getIdentifier(), this.startAt, this.endAt);
    }

    public String getIdentifier() {
        return MessageUtils.identifierFor(message);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingMessageWrapper)) {
            return false;
        }

        final PendingMessageWrapper that = (PendingMessageWrapper) o;
        return startAt == that.startAt
                && endAt == that.endAt
                && MessageUtils.safeEquals(getIdentifier(), that.getIdentifier());
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public String toString() {
        return "PendingMessageWrapper{" +
                "message=" + message.getMessage() +
                ", startAt=" + startAt +
                ", endAt=" + endAt +
                ", pendingMessage=" + message +
                '}';
    }
}
