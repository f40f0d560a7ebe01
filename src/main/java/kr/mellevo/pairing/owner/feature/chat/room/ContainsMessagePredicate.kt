/*
 * Tests whether a message equals any item of a fixed list, using isEqualMessage.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import chat.message.sync.ChatMessageItem
import chat.message.sync.isEqualMessage

internal class ContainsMessagePredicate(
	private val messages: List<ChatMessageItem>,
) : (ChatMessageItem) -> Boolean {

	override fun invoke(message: ChatMessageItem): Boolean {
		// With an empty list, any returns false, so no message matches.
		return messages.any { message.isEqualMessage(it) }
	}
}
