/*
 * Lists the kinds of task a CarReturnTask can carry, starting with an annotated unknown value.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class CarReturnTaskType {

    @MemberAnnotation UNKNOWN_RETURN_TASK_TYPE,

    POST_RETURN_MEMO,

    REPORT_CAR_LOCATION,

    CONTACT_CALL_CENTER,

    QUESTION,

    SHOW_RETURN_LOCATION,

    CAR_RETURN_ADVICE,
}
