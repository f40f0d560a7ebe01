/*
 * Turns a channel id into a Flowable of dismiss signals from ReadReceiptSubscriber, and removes
 * that id's channel handler once the stream ends.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import org.reactivestreams.Publisher

internal object ReadReceiptFlowFactory : Function<String, Publisher<out BaseViewModel.Signal>> {
	override fun apply(channelId: String): Publisher<out BaseViewModel.Signal> {
		// LATEST keeps just the newest signal if downstream lags; doOnTerminate and doOnCancel
		// both remove the channel handler keyed by this id, covering error, completion and
		// disposal.
		return Flowable
			.create(ReadReceiptSubscriber(channelId), BackpressureStrategy.LATEST)
			.doOnTerminate(ChannelHandlerRemover(channelId))
			.doOnCancel(ChannelHandlerCancelRemover(channelId))
	}
}
