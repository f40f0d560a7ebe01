/*
 * Extracts the pending local messages from a message list update and pairs them with the update's
 * action.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import chat.message.sync.MessageListUpdate
import chat.message.sync.SyncType
import com.sendbird.syncmanager.MessageEventAction
import io.reactivex.functions.Function
import kr.mellevo.common.feature.chat.model.SendingChatMessage

internal object LocalMessagesSplitter :
	Function<MessageListUpdate, Pair<List<SendingChatMessage>, MessageEventAction>> {
	/**
	 * The !! throws NullPointerException if a LOCAL item has no sending message; for example, a
	 * LOCAL item plus two synced items yields a one-element list.
	 */
	override fun apply(event: MessageListUpdate): Pair<List<SendingChatMessage>, MessageEventAction> {
		// Only locally pending messages carry a sending message
		return event.messages
			.filter { it.syncType == SyncType.LOCAL }
			.map { it.sendingChatMessage!! } to event.action
	}
}
