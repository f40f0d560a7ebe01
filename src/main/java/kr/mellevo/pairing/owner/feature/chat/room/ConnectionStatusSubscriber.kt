/*
 * Bridges SendBird reconnect callbacks into a Flowable emitter: registers one connection handler
 * under the channel id and emits a ChannelConnectionEvent per callback. It also pauses and resumes
 * the sync manager around reconnects.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import chat.message.sync.ChannelConnectionEvent
import chat.message.sync.ConnectionState
import com.sendbird.android.SendBird
import com.sendbird.syncmanager.SendBirdSyncManager
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import app.rx.operators.onErrorSafe
import app.rx.operators.onNextSafe

internal class ConnectionStatusSubscriber(
	private val channelId: String,
) : FlowableOnSubscribe<ChannelConnectionEvent> {

	override fun subscribe(emitter: FlowableEmitter<ChannelConnectionEvent>) {
		try {
			// The handler is keyed by channelId, the same key the removers use, so registering
			// again under that id is what they later undo; this stream never completes by itself.
			SendBird.addConnectionHandler(
				channelId,
				object : SendBird.ConnectionHandler {
					override fun onReconnectStarted() {
						// Sync is paused before the RECONNECT_START event is emitted, so observers
						// see the event only after syncing has stopped.
						SendBirdSyncManager.getInstance().pauseSync()
						emitter.onNextSafe(ChannelConnectionEvent(
							connectionState = ConnectionState.RECONNECT_START,
							channelId = channelId)
						)
					}

					override fun onReconnectSucceeded() {
						// Sync is resumed before RECONNECT is emitted, which undoes the pause from
						// onReconnectStarted.
						SendBirdSyncManager.getInstance().resumeSync()
						emitter.onNextSafe(ChannelConnectionEvent(
							connectionState = ConnectionState.RECONNECT,
							channelId = channelId)
						)
					}

					// Unlike the other callbacks, this one leaves the sync manager untouched and
					// only reports RECONNECT_FAIL.
					override fun onReconnectFailed() {
						emitter.onNextSafe(ChannelConnectionEvent(
							connectionState = ConnectionState.RECONNECT_FAIL,
							channelId = channelId)
						)
					}
				}
			)
		} catch (error: Exception) {
			// Only a failure while registering reaches here; callback errors are not caught by
			// this block.
			emitter.onErrorSafe(error)
		}
	}
}
