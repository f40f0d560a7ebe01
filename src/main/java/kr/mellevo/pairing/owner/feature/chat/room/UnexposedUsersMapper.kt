/*
 * Maps an optional unexposed-user count to a flag: Optional(0) gives true, Optional(2) false,
 * absent false.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

// map 필터링.
internal object UnexposedUsersMapper : Function<Optional<Int>, Boolean> {
    override fun apply(unexposedUsers: Optional<Int>) = unexposedUsers.map(NonPositiveCountPredicate).getOrElse(false)
}
