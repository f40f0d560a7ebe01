/*
 * Builds a Single that takes the first reservation channel from the view model and maps it, step
 * by step, into web view start arguments. The chain runs reservation id, then owner reservation
 * URL, then StartArgs, and is subscribed on the IO scheduler.
 */
package app.chatroom.rx

import app.rx.operators.subscribeOnIo
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity
import kr.mellevo.protocol.pairing.ReservationChatChannel

class WebViewUrlFlow(
    val activity: ChatRoomActivity,
) : Function<Unit, SingleSource<out Optional<WebViewActivity.StartArgs>>> {

    override fun apply(it: Unit): SingleSource<out Optional<WebViewActivity.StartArgs>> {
        return activity.viewModel
            .reservationChannel
            .first()
            .map(ReservationIdMapper<ReservationChatChannel, String>())
            .map(ReservationUrlMapper<String, String>())
            .map(WebViewArgsMapper<String, WebViewActivity.StartArgs>())
            .subscribeOnIo()
    }
}
