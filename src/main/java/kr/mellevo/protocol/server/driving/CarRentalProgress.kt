/*
 * Enumerates rental progress stages from reservation through delivery and driving to return,
 * including ride-delayed and return-delayed stages; only the first constant is annotated.
 */
package kr.mellevo.protocol.server.driving

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class CarRentalProgress {
    @MemberAnnotation
    UNKNOWN_PROGRESS_STATE,

    RESERVED,

    READY,

    DELIVERY_READY,

    DELIVERING,

    DELIVERED,

    PREPARE_DRIVING,

    RIDE_DELAYED,

    DRIVING,

    BEFORE_RETURN,

    RETURN_DELAYED
}
