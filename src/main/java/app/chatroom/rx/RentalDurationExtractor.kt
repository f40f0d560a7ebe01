/*
 * Returns a channel's rentalDuration extension string, shaped as a plain function for
 * Optional.map.
 */
package app.chatroom.rx

import kr.mellevo.protocol.pairing.ReservationChatChannel
import kr.mellevo.protocol.pairing.rentalDuration

internal object RentalDurationExtractor : (ReservationChatChannel) -> String {
    override fun invoke(it: ReservationChatChannel): String {
        return it.rentalDuration
    }
}
