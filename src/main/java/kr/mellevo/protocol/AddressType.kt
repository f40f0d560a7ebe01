/*
 * Enumerates the address categories, from UNKNOWN_ADDRESS_TYPE first through ETC, in declaration
 * order.
 */
package kr.mellevo.protocol

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class AddressType {
    @MemberAnnotation
    UNKNOWN_ADDRESS_TYPE, APT, BLD, HSE, ZONE, PARKING_LOT, ETC
}
