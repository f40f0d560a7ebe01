/*
 * RxJava predicate that passes only ChatRoomViewModel.DismissSignal events, so the matching cast
 * succeeds.
 */
package app.chatroom.rx

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal object ChatRoomEventFilter2 : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is ChatRoomViewModel.DismissSignal
    }
}
