package app.chat.session

import g.k.a.z
import g.k.a.h_2
import g.k.a.m1
import g.k.a.n4
import chat.message.sync.MessageContentType

fun z.getContentType(): MessageContentType {
    // Any type not matched here, including new subtypes, maps to UNKNOWN.
    return when (this) {
        is n4 -> MessageContentType.TEXT
        is m1 -> MessageContentType.IMAGE
        is h_2 -> MessageContentType.NOTICE
        else -> MessageContentType.UNKNOWN
    }
}
