/*
 * Delivery states of a locally sent message; FAILED drives isFailedMessage and getWeight.
 */
package chat.message.sync

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class SendingStatus {
    FAILED,
    SENDING,
    IMAGE_SENDING
}
