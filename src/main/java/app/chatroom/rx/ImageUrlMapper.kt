/*
 * Maps a Unit event to the captured message's image URL wrapped in an Optional, which is the input
 * type FullScreenImageHandler2 takes.
 */
package app.chatroom.rx

import app.errors.asOptional
import chat.message.sync.ChatMessageItem
import chat.message.sync.getImageUrl
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

internal class ImageUrlMapper(private val message: ChatMessageItem) : Function<Unit, Optional<String>> {
    override fun apply(it: Unit): Optional<String> = Optional(message.getImageUrl())
}
