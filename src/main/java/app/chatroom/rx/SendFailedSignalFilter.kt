/*
 * RxJava predicate that passes only ChatRoomViewModel.SendFailedSignal events, guarding the
 * matching cast.
 */
package app.chatroom.rx

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal object SendFailedSignalFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is ChatRoomViewModel.SendFailedSignal
    }
}
