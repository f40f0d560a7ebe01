/*
 * Enumerates car sharing types, with an annotated unknown value first and the other constants
 * following.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class CarSharingType {

    @MemberAnnotation UNKNOWN_CAR_SHARING_TYPE,

    DUMMY,

    EVENT,

    BIZZ,

    LTCS,

    MELLEVO,

    ZPLUS,

    POOLUSWITH,

    TADA,

    B2B,

    PAIRING
}
