/*
 * Registers a SendBird channel handler under the channel id and emits a DismissSignal whenever
 * read receipts update for that same channel.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import app.rx.operators.onErrorSafe
import app.rx.operators.onNextSafe
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

internal class ReadReceiptSubscriber(
	private val channelId: String,
) : FlowableOnSubscribe<BaseViewModel.Signal> {

	override fun subscribe(emitter: FlowableEmitter<BaseViewModel.Signal>) {
		try {
			SendBird.addChannelHandler(channelId, object : SendBird.ChannelHandler() {
				override fun onReadReceiptUpdated(channel: GroupChannel?) {
					// A null channel gives a null url, which never equals channelId, so nothing is
					// emitted; other channels are ignored too.
					if (channel?.url == channelId) {
						emitter.onNextSafe(ChatRoomViewModel.DismissSignal())
					}
				}

				// Incoming messages are ignored here, so only read-receipt updates produce
				// signals.
				override fun onMessageReceived(channel: BaseChannel?, message: BaseMessage?) = Unit
			})
		} catch (error: Exception) {
			// Only a failure while registering the handler is reported to the emitter.
			emitter.onErrorSafe(error)
		}
	}
}
