/*
 * Two-value enum whose first constant, UNKNOWN_CAR_RENTAL_RETURN_TASK, alone carries the member
 * annotation.
 */
package kr.mellevo.protocol.server.internal

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class CarRentalReturnTask {

    @MemberAnnotation
    UNKNOWN_CAR_RENTAL_RETURN_TASK,

    PASSPORT_GIVE_CREDIT
}
