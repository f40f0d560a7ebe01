/*
 * Which payload a ChatMessageItem holds; UNKNOWN sends every accessor to its fallback.
 */
package chat.message.sync

enum class SyncType {
    UNKNOWN,
    LOCAL,
    SEND_BIRD
}
