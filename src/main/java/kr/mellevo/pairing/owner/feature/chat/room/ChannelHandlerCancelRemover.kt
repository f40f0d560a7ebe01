/*
 * Unregisters the SendBird channel handler stored under the given channel id each time this action
 * runs, so a handler added under that id stops receiving callbacks.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import com.sendbird.android.SendBird
import io.reactivex.functions.Action

internal class ChannelHandlerCancelRemover(private val channelId: String) : Action {

	override fun run() {
		SendBird.removeChannelHandler(channelId)
	}
}
