/*
 * Lists three car rental options, with UNKNOWN_DELIVERY_OPTION as the annotated first constant.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class CarRentalOption {
    @MemberAnnotation
    UNKNOWN_DELIVERY_OPTION,
    ZONE,
    DELIVERY
}
