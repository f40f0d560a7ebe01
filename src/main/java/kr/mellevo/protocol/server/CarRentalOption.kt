package kr.mellevo.protocol.server

import app.annotations.a
import proguard.annotation.KeepClassMembers

/**
 * Members keep their names through shrinking, so name-based lookups still match.
 */
@KeepClassMembers
enum class CarRentalOption {
    @a
    UNKNOWN_DELIVERY_OPTION,
    ZONE,
    DELIVERY
}
