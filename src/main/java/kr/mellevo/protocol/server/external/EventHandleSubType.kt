/*
 * Lists event handle kinds; EventHandle parcels these by name, so renaming a constant breaks
 * reading.
 */
package kr.mellevo.protocol.server.external

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class EventHandleSubType {
    @MemberAnnotation
    UNKNOWN_TYPE,
    MOVE,
    PLAN_EXPORT_H,
    PLAN_IMPORT_H,
    SELLCAR_EXPORT,
    SELLCAR_IMPORT
}
