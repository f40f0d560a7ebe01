package kr.mellevo.pairing.owner.feature.chat.room

import app.pendingmessage.s0
import io.reactivex.functions.Predicate
import kr.mellevo.common.feature.chat.model.SendingChatMessage

internal object NonEmptyMessagesPredicate : Predicate<Pair<List<SendingChatMessage>, s0>> {
	override fun test(it: Pair<List<SendingChatMessage>, s0>): Boolean {
		// Drops pairs with no sending messages, whatever their action.
		return it.first.isNotEmpty()
	}
}
