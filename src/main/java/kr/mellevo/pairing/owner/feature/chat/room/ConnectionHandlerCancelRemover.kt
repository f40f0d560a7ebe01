/*
 * Unregisters the SendBird connection handler stored under the given channel id each time this
 * action runs.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import com.sendbird.android.SendBird
import io.reactivex.functions.Action

internal class ConnectionHandlerCancelRemover(
	private val channelId: String,
) : Action {

	override fun run() {
		SendBird.removeConnectionHandler(channelId)
	}
}
