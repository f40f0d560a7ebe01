/*
 * Days of the week in Monday-to-Sunday order, with UNKNOWN_DAY_OF_WEEK first at ordinal 0.
 */
package kr.mellevo.protocol.pairing

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class DayOfWeek {
    @MemberAnnotation
    UNKNOWN_DAY_OF_WEEK,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
