/*
 * Lists the advice categories that ZoneAdvice carries; a Parcel stores these constant names, so
 * renaming one changes that encoding.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class ZoneAdviceType {
    @MemberAnnotation UNKNOWN_ADVICE_TYPE,
    MAIN,
    PARKING_SECTION,
    WALKWAY,
    CAR_IN,
    CAR_OUT,
    CAR_RETURN,
    FULL,
    ONEWAY_DEPARTURE,
    ONEWAY_RETURN,
    SPECIAL_NOTE
}
