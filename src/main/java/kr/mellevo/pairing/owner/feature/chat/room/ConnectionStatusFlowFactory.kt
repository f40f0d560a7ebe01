/*
 * Turns a channel id into a Flowable of reconnect events from ConnectionStatusSubscriber, and
 * removes that id's connection handler once the stream ends.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import chat.message.sync.ChannelConnectionEvent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal object ConnectionStatusFlowFactory : Function<String, Publisher<out ChannelConnectionEvent>> {
	override fun apply(channelId: String): Publisher<out ChannelConnectionEvent> {
		// LATEST keeps only the newest unread event when downstream is slow; doOnTerminate covers
		// error or completion and doOnCancel covers disposal, so either ending path removes the
		// handler keyed by the same id.
		return Flowable
			.create(ConnectionStatusSubscriber(channelId), BackpressureStrategy.LATEST)
			.doOnTerminate(ConnectionHandlerRemover(channelId))
			.doOnCancel(ConnectionHandlerCancelRemover(channelId))
	}
}
