/*
 * Keeps only pairs whose list of sending messages is not empty.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import com.sendbird.syncmanager.MessageEventAction
import io.reactivex.functions.Predicate
import kr.mellevo.common.feature.chat.model.SendingChatMessage

internal object NonEmptyMessagesPredicate : Predicate<Pair<List<SendingChatMessage>, MessageEventAction>> {
	override fun test(it: Pair<List<SendingChatMessage>, MessageEventAction>): Boolean {
		// The action half of the pair is ignored; for example, an empty list with any action
		// yields false.
		return it.first.isNotEmpty()
	}
}
