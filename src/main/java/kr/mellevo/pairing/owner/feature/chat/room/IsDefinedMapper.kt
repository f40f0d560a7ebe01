/*
 * Maps an optional message collection to whether it holds a value, so an empty optional gives
 * false.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import com.sendbird.syncmanager.MessageCollection
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

internal object IsDefinedMapper : Function<Optional<MessageCollection>, Boolean> {
	override fun apply(it: Optional<MessageCollection>) = it.isDefined
}
