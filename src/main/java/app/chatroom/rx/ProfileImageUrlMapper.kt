/*
 * Maps an Optional ReservationChatChannel to an Optional of the guest's profile image URL value,
 * using a safe-call chain through reservation and guest.
 */
package app.chatroom.rx

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional
import kr.mellevo.protocol.pairing.ReservationChatChannel

class ProfileImageUrlMapper<T : Any, R : Any> : Function<Optional<T>, Optional<R>> {

    @SuppressWarnings("unchecked")
    override fun apply(it: Optional<T>): Optional<R> = it.map { (it as ReservationChatChannel).reservation?.guest?.profileImageUrl?.value as R }
}
