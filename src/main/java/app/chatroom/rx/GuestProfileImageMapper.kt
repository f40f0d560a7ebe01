/*
 * Maps an optional chat channel to the optional value of its guest's profile image URL; each input
 * is cast to ReservationChatChannel, and the result is empty when the input is empty, any link in
 * reservation, guest, profileImageUrl or value is null, or the value is not an R.
 */
package app.chatroom.rx

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional
import kr.mellevo.protocol.pairing.ReservationChatChannel

class GuestProfileImageMapper<T : Any, R : Any> : Function<Optional<T>, Optional<R>> {
    override fun apply(option: Optional<T>): Optional<R> {
        class ProfileImageUrlFunction : (T) -> R? {
            override fun invoke(it: T): R? = (it as ReservationChatChannel).reservation?.guest?.profileImageUrl?.value as? R
        }
        return Optional(option.getOrNull()?.let(ProfileImageUrlFunction()))
    }
}
