// Stand-in for the chat SDK (com.sendbird.android): the entry point. The connection, the users and
// the registered handlers live in memory in this process; callbacks arrive on one worker thread.
package com.sendbird.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SendBird {

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public interface ConnectionHandler {
        void onReconnectStarted();

        void onReconnectSucceeded();

        void onReconnectFailed();
    }

    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);

        public void onReadReceiptUpdated(GroupChannel channel) {
        }
    }

    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "chat-sdk");
        thread.setDaemon(true);
        return thread;
    });

    private static final Map<String, User> users = new HashMap<>();
    private static final Map<String, ConnectionHandler> connectionHandlers = new LinkedHashMap<>();
    private static final Map<String, ChannelHandler> channelHandlers = new LinkedHashMap<>();
    private static String appId;
    private static Context appContext;
    private static User currentUser;
    /** The user who last connected; kept after a disconnect, as a pending message's sender. */
    private static User connectedUser;
    private static boolean autoBackgroundDetection = true;

    public static synchronized void init(String appId, Context context) {
        SendBird.appId = appId;
        SendBird.appContext = context;
    }

    /**
     * Any non-empty token is accepted without a server check, and a null token is refused, though
     * the SDK allows one where the app needs no token.
     */
    public static void connect(String userId, String accessToken, ConnectHandler handler) {
        dispatch(() -> {
            User user;
            SendBirdException error = null;
            boolean reconnect;
            synchronized (SendBird.class) {
                reconnect = currentUser != null && currentUser.getUserId().equals(userId);
                if (appId == null) {
                    error = new SendBirdException("The SDK is not initialized.", SendBirdException.ERR_NOT_INITIALIZED);
                } else if (userId == null || userId.isEmpty() || accessToken == null || accessToken.isEmpty()) {
                    error = new SendBirdException("A user id and an access token are required.", SendBirdException.ERR_INVALID_PARAMETER);
                }
                if (error == null) {
                    currentUser = userOf(userId);
                    connectedUser = currentUser;
                } else {
                    reconnect = false;
                }
                user = error == null ? currentUser : null;
            }
            // Connecting again as the same user fires both reconnect callbacks here, while the SDK
            // fires them only when it reconnects by itself after losing the connection.
            if (reconnect) {
                for (ConnectionHandler h : connectionHandlers()) h.onReconnectStarted();
                for (ConnectionHandler h : connectionHandlers()) h.onReconnectSucceeded();
            }
            if (handler != null) handler.onConnected(user, error);
        });
    }

    public static void disconnect(DisconnectHandler handler) {
        dispatch(() -> {
            synchronized (SendBird.class) {
                currentUser = null;
            }
            if (handler != null) handler.onDisconnected();
        });
    }

    /**
     * The flag is only stored; nothing here disconnects when the app goes to the background, as
     * the SDK does.
     */
    public static synchronized void setAutoBackgroundDetection(boolean autoBackgroundDetection) {
        SendBird.autoBackgroundDetection = autoBackgroundDetection;
    }

    public static synchronized void addConnectionHandler(String identifier, ConnectionHandler handler) {
        connectionHandlers.put(identifier, handler);
    }

    public static synchronized void removeConnectionHandler(String identifier) {
        connectionHandlers.remove(identifier);
    }

    public static synchronized void addChannelHandler(String identifier, ChannelHandler handler) {
        channelHandlers.put(identifier, handler);
    }

    public static synchronized void removeChannelHandler(String identifier) {
        channelHandlers.remove(identifier);
    }

    static synchronized User currentUser() {
        return currentUser;
    }

    static synchronized User connectedUser() {
        return connectedUser;
    }

    static synchronized User userOf(String userId) {
        User user = users.get(userId);
        if (user == null) {
            user = new User(userId);
            users.put(userId, user);
        }
        return user;
    }

    static synchronized List<ChannelHandler> channelHandlers() {
        return new ArrayList<>(channelHandlers.values());
    }

    private static synchronized List<ConnectionHandler> connectionHandlers() {
        return new ArrayList<>(connectionHandlers.values());
    }

    /** Runs a callback on the SDK's worker thread, in the order asked; a failing callback is logged. */
    static void dispatch(Runnable task) {
        // Connect, disconnect and channel-handler callbacks run on this worker thread, while the
        // SDK delivers them on the UI thread by default.
        worker.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
    }
}
