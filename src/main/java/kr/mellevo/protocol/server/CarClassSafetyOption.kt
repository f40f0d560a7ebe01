/*
 * Lists the safety options a car class may carry, starting with UNKNOWN_SAFETY_OPTION.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
public enum class CarClassSafetyOption {
    @MemberAnnotation UNKNOWN_SAFETY_OPTION,
    AIRBAG,
    REAR_DETECION_SENSOR,
    BLACK_BOX,
    ADAS,
}
