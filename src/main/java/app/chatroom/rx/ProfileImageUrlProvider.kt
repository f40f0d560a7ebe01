/*
 * Ignores its Unit input and wraps the URL returned by getImageUrl for the given ChatMessageItem
 * in an Optional.
 */
package app.chatroom.rx

import chat.message.sync.ChatMessageItem
import chat.message.sync.getImageUrl
import app.errors.asOptional
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class ProfileImageUrlProvider(
    val imageSource: ChatMessageItem,
) : Function<Unit, Optional<String>> {

    override fun apply(it: Unit): Optional<String> = Optional(imageSource.getImageUrl())
}
