/*
 * Runs SendBird.removeChannelHandler for the given channel id, dropping the channel handler
 * registered under that id.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import com.sendbird.android.SendBird
import io.reactivex.functions.Action

internal class ChannelHandlerRemover(private val channelId: String) : Action {
	override fun run() {
		SendBird.removeChannelHandler(channelId)
	}
}
