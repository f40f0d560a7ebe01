/*
 * Runs SendBird.removeConnectionHandler for the given channel id, dropping the connection handler
 * registered under that id.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import com.sendbird.android.SendBird
import io.reactivex.functions.Action

internal class ConnectionHandlerRemover(
	private val channelId: String,
) : Action {
	override fun run() {
		SendBird.removeConnectionHandler(channelId)
	}
}
