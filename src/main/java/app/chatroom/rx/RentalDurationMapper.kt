/*
 * Maps an optional channel to its rental duration text.
 */
package app.chatroom.rx

import app.errors.getOrEmpty
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional
import kr.mellevo.protocol.pairing.ReservationChatChannel

internal object RentalDurationMapper : Function<Optional<ReservationChatChannel>, String> {
    override fun apply(channel: Optional<ReservationChatChannel>): String {
        // An absent channel skips the extractor and yields getOrEmpty's fallback instead of
        // throwing.
        return channel.map(RentalDurationExtractor).getOrEmpty()
    }
}
