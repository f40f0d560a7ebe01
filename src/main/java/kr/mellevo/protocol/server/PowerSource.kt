/*
 * Lists the kinds of vehicle power source, with UNKNOWN_POWER_SOURCE as the first constant.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class PowerSource {
    @MemberAnnotation
    UNKNOWN_POWER_SOURCE,
    GASOLINE,
    DIESEL,
    LPG,
    HEV,
    PHEV,
    EV,
}
