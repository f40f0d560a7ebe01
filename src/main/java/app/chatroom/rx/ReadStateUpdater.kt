/*
 * For flatMap chains: pushes true into the view model's isLoading subject through
 * Singles.irrelevant, then re-emits the incoming item.
 */
package app.chatroom.rx

import app.rx.operators.irrelevant
import io.reactivex.rxkotlin.Singles
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal class ReadStateUpdater<T : Any, R>(private val model: ChatRoomViewModel) : Function<T, SingleSource<out T>> {
    override fun apply(item: T): SingleSource<out T> {
        return Singles
            .irrelevant { model.isLoading.onNext(true) }
            .map { item }
    }
}
