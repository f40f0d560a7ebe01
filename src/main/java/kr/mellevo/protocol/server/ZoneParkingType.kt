/*
 * Lists the parking kinds a zone can have, with an unknown value placed first.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class ZoneParkingType {
    @MemberAnnotation
    UNKNOWN_PARKING_TYPE,

    ON_STREET,
    OFF_STREET,
    ATTACHED,
    INHABITANT,
    ETC
}
