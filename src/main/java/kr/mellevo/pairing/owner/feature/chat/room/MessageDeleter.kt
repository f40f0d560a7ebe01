/*
 * Deletes one captured chat message from whichever message collection it is applied to.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import chat.message.sync.ChatMessageItem
import com.sendbird.syncmanager.MessageCollection
import io.reactivex.functions.Function

internal class MessageDeleter(
	private val message: ChatMessageItem,
) : Function<MessageCollection, Unit> {
	override fun apply(it: MessageCollection) {
		// Deletion uses the item's underlying baseMessage, not the wrapper.
		it.deleteMessage(message.baseMessage)
	}
}
