/*
 * Pairs a connection state change with the chat channel it concerns.
 */
package chat.message.sync

class ChannelConnectionEvent(
    val connectionState: ConnectionState,
    val channelId: String
)
