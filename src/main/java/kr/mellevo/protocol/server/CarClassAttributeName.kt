/*
 * Lists the attribute names a car class may carry, including an unknown-name constant.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class CarClassAttributeName {
    @MemberAnnotation UNKNOWN_CAR_CLASS_ATTRIBUTE_NAME,
    MELLEVO_SAVE,
    DISPLAY_FILTER
}
