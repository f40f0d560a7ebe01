/*
 * Predicate that passes only ChatRoomViewModel.LoadFailedSignal instances and rejects every other
 * value.
 */
package app.chatroom.rx

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

object ChatRoomEventFilter : Predicate<Any> {

    override fun test(it: Any) = it is ChatRoomViewModel.LoadFailedSignal
}
