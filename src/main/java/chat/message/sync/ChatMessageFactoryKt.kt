/*
 * Builds temporary message ids as sender id, an underscore, then current millis, and classifies an
 * outgoing message, where any text content wins over an attached image.
 */
package chat.message.sync

import kr.mellevo.common.feature.chat.model.SendingChatMessage
import app.timeformat.currentMillis

fun createTempMessageId(
    senderId: String
): String = "${senderId}_${Long.currentMillis()}"

fun SendingChatMessage.getContentType(): MessageContentType = when {
    content != null -> MessageContentType.TEXT
    imageFile != null || filePath != null -> MessageContentType.IMAGE
    else -> MessageContentType.UNKNOWN
}
