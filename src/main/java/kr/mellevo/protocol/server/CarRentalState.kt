/*
 * Lists the states a car rental can be in; only UNKNOWN_CAR_RENTAL_STATE carries MemberAnnotation,
 * and KeepClassMembers keeps the constants from being removed or renamed.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

// 차량 대여 상태
@KeepClassMembers
enum class CarRentalState {
    @MemberAnnotation UNKNOWN_CAR_RENTAL_STATE,
    READY,
    DRIVING,
    COMPLETED,
    PREPARING,
    RETURN_DELAYED,
    HOLDING,
    CANCEL,
    FIND_LOST_PROPERTY,
    WAIT_SELLING,
    CREATION_FAILURE
}
