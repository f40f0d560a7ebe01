package app.chatroom.rx

import app.rx.irrelevant
import i.a.d1.d_2
import i.a.q0
import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal class ReadStateUpdater<T, R>(private val model: ChatRoomViewModel) : Function<T, q0<out T>> {
    override fun apply(item: T): q0<out T> {
        // Pushes true into model.isLoading, then swaps the result for the incoming item unchanged.
        return d_2
            .irrelevant { model.isLoading.onNext(true) }
            .map { item }
    }
}
