// Stand-in for the chat SDK (com.sendbird.android): a channel of members, with its messages and each
// member's read time kept in memory. Sent messages are stored on the SDK's worker thread and their
// result is handed to the UI thread, as the SDK hands its callbacks; a message that another member
// posts through the service reaches the registered channel handlers.
package com.sendbird.android;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupChannel extends BaseChannel {

    public interface RefreshHandler {
        void onResult(SendBirdException e);
    }

    public interface SendUserMessageHandler {
        void onSent(UserMessage message, SendBirdException e);
    }

    public interface SendFileMessageHandler {
        void onSent(FileMessage message, SendBirdException e);
    }

    private static final Map<String, GroupChannel> channels = new HashMap<>();
    private static long lastMessageId;

    private final List<BaseMessage> messages = new ArrayList<>();
    /** Each member's read time; 0 until the member first reads the channel. */
    private final Map<String, Long> readAt = new LinkedHashMap<>();

    private GroupChannel(String url) {
        super(url);
    }

    /** Stand-in plumbing for the sync manager stand-in: the channel with this URL, made on first use. */
    public static GroupChannel channelOf(String url) {
        synchronized (channels) {
            GroupChannel channel = channels.get(url);
            if (channel == null) {
                channel = new GroupChannel(url);
                channels.put(url, channel);
            }
            return channel;
        }
    }

    /** Stand-in plumbing for the service (the server stand-in): a new, empty channel of these members under this URL. */
    public static GroupChannel create(String url, Collection<String> memberIds) {
        GroupChannel channel = new GroupChannel(url);
        for (String memberId : memberIds) channel.readAt.put(memberId, 0L);
        synchronized (channels) {
            channels.put(url, channel);
        }
        return channel;
    }

    /**
     * Stand-in plumbing for the service: a text that a member posts from elsewhere (another phone,
     * the other side). It is stored at once and, while this process is connected, reaches the
     * channel handlers as a received message.
     */
    public UserMessage postUserMessage(String senderId, String text) {
        User sender = SendBird.userOf(senderId);
        UserMessage message;
        synchronized (this) {
            long now = System.currentTimeMillis();
            synchronized (channels) {
                message = (UserMessage) new UserMessage(0, text, null, sender, now, getUrl()).stored(++lastMessageId, now);
            }
            messages.add(message);
            readAt.put(senderId, now);
        }
        SendBird.dispatch(() -> {
            if (SendBird.currentUser() == null) return;
            for (SendBird.ChannelHandler h : SendBird.channelHandlers()) h.onMessageReceived(this, message);
        });
        return message;
    }

    /** Stand-in plumbing for the service: the member reads the channel from elsewhere; read receipts follow. */
    public void markAsReadBy(String userId) {
        synchronized (this) {
            readAt.put(userId, System.currentTimeMillis());
        }
        SendBird.dispatch(() -> {
            if (SendBird.currentUser() == null) return;
            for (SendBird.ChannelHandler h : SendBird.channelHandlers()) h.onReadReceiptUpdated(this);
        });
    }

    /** Stand-in plumbing for the service: how many messages of others the member has not read. */
    public synchronized int unreadMessageCount(String userId) {
        Long read = readAt.get(userId);
        int count = 0;
        for (BaseMessage message : messages) {
            String senderId = message.getSender() == null ? null : message.getSender().getUserId();
            if (!userId.equals(senderId) && (read == null || read < message.getCreatedAt())) count++;
        }
        return count;
    }

    /** Stand-in plumbing for the sync manager stand-in: the stored messages, oldest first. */
    public synchronized List<BaseMessage> storedMessages() {
        return new ArrayList<>(messages);
    }

    /** Stand-in plumbing for the sync manager stand-in: removes a stored message; false if it was not stored. */
    public synchronized boolean deleteStoredMessage(BaseMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMessageId() == message.getMessageId()) {
                messages.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * This stub reloads nothing: it only reports a connection error while no user is connected,
     * whereas the SDK fetches the channel's latest state from the server.
     */
    public void refresh(RefreshHandler handler) {
        SendBird.dispatch(() -> handler.onResult(SendBird.currentUser() == null ? connectionRequired() : null));
    }

    public UserMessage sendUserMessage(UserMessageParams params, SendUserMessageHandler handler) {
        UserMessage pending = new UserMessage(0, params.message, params.data, SendBird.connectedUser(), System.currentTimeMillis(), getUrl());
        send(pending, (message, e) -> handler.onSent((UserMessage) message, e));
        return pending;
    }

    public FileMessage sendFileMessage(FileMessageParams params, SendFileMessageHandler handler) {
        FileMessage pending = new FileMessage(0, params.fileUrl, params.mimeType, params.data, SendBird.connectedUser(), System.currentTimeMillis(), getUrl());
        send(pending, (message, e) -> handler.onSent((FileMessage) message, e));
        return pending;
    }

    public void markAsRead() {
        User user = SendBird.currentUser();
        if (user == null) return;
        markAsReadBy(user.getUserId());
    }

    /** How many members, other than its sender, have not read the message yet. */
    public synchronized int getUnreadMemberCount(BaseMessage message) {
        if (message == null) return 0;
        String senderId = message.getSender() == null ? null : message.getSender().getUserId();
        int count = 0;
        for (Map.Entry<String, Long> member : readAt.entrySet()) {
            if (!member.getKey().equals(senderId) && member.getValue() < message.getCreatedAt()) count++;
        }
        return count;
    }

    private interface Sent {
        void onSent(BaseMessage message, SendBirdException e);
    }

    private void send(BaseMessage pending, Sent handler) {
        SendBird.dispatch(() -> {
            User sender = pending.getSender();
            if (sender == null || SendBird.currentUser() != sender) {
                SendBirdException e = connectionRequired();
                new Handler(Looper.getMainLooper()).post(() -> handler.onSent(pending, e));
                return;
            }
            BaseMessage message;
            synchronized (this) {
                long now = System.currentTimeMillis();
                synchronized (channels) {
                    message = pending.stored(++lastMessageId, now);
                }
                messages.add(message);
                // Sending counts as having read the channel up to this message.
                readAt.put(sender.getUserId(), now);
            }
            // The sender learns of its own message through this callback only, as no handler hears of it.
            new Handler(Looper.getMainLooper()).post(() -> handler.onSent(message, null));
        });
    }

    private static SendBirdException connectionRequired() {
        return new SendBirdException("Connection required.", SendBirdException.ERR_CONNECTION_REQUIRED);
    }
}
