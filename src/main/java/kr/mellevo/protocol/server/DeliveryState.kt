/*
 * Lists the delivery states; only UNKNOWN_DELIVERY_STATE carries the member annotation.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class DeliveryState {
    @MemberAnnotation
    UNKNOWN_DELIVERY_STATE,
    READY,
    DELIVERING,
    DELIVERY_COMPLETED,
    CANCEL,
}
