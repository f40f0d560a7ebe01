/*
 * Reconnection states carried by ChannelConnectionEvent for a chat channel.
 */
package chat.message.sync

enum class ConnectionState {
    RECONNECT,
    RECONNECT_FAIL,
    RECONNECT_START
}
