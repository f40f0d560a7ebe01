/*
 * Classifies a SendBird message by its concrete class: user messages become TEXT, file messages
 * become IMAGE, admin messages become NOTICE, and any other subclass becomes UNKNOWN.
 */
package app.chat.session

import com.sendbird.android.BaseMessage
import com.sendbird.android.AdminMessage
import com.sendbird.android.FileMessage
import com.sendbird.android.UserMessage
import chat.message.sync.MessageContentType

fun BaseMessage.getContentType(): MessageContentType {
    return when (this) {
        is UserMessage -> MessageContentType.TEXT
        is FileMessage -> MessageContentType.IMAGE
        is AdminMessage -> MessageContentType.NOTICE
        else -> MessageContentType.UNKNOWN
    }
}
