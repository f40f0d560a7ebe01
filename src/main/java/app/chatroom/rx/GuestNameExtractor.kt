/*
 * Reads the guest's name from a channel's reservation; null when reservation, guest or name is
 * missing.
 */
package app.chatroom.rx

import kr.mellevo.protocol.pairing.ReservationChatChannel

internal object GuestNameExtractor : (ReservationChatChannel) -> String? {
    override fun invoke(it: ReservationChatChannel): String? {
        return it.reservation?.guest?.name
    }
}
