/*
 * Kinds of message content used to classify chat list items.
 */
package chat.message.sync

enum class MessageContentType {
    UNKNOWN,
    NOTICE,
    IMAGE,
    TEXT
}
