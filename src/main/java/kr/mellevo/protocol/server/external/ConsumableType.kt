/*
 * Lists the kinds of vehicle service, part and inspection items, with tire work split by operation
 * and wheel position, plus catch-all entries such as CONSIGN and ETC.
 */
package kr.mellevo.protocol.server.external

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class ConsumableType {
    /**
     * Declared first, so its ordinal is 0. Inserting or reordering entries shifts the ordinal of
     * every entry after the change.
     */
    @MemberAnnotation UNKNOWN_CONSUMABLE_TYPE,
    CSA_AS,
    PARKING_AT_HOME,
    ACCIDENT_INSPECTION,
    VOLTAGE_MANAGEMENT,
    COMPOUND,
    WHEEL_CAP,
    ACCIDENT_REPAIR,
    IGNITION_PLUG,
    REGULAR_INSPECTION,
    ALIGNMENT,
    TIRE_NORMAL,
    NORMAL_REPAIR,
    BREAK_PAD_REPLACE_REAR,
    BREAK_PAD_REPLACE_FRONT,
    BREAK_OIL,
    CAR_BREAK,
    MISSION_OIL,
    ENGINE_OIL,
    HIPASS,
    BLACK_BOX,
    NAVIGATION,
    KEY_CABLE,
    CSA,
    WASH_INSPECTION,
    NORMAL_INSPECTION,
    BATTERY,
    TIRE_REPLACE_FRONT_LEFT,
    TIRE_REPLACE_FRONT_RIGHT,
    TIRE_REPLACE_REAR_LEFT,
    TIRE_REPLACE_REAR_RIGHT,
    TIRE_REPAIR_FRONT_LEFT,
    TIRE_REPAIR_FRONT_RIGHT,
    TIRE_REPAIR_REAR_LEFT,
    TIRE_REPAIR_REAR_RIGHT,
    REAR_CAMERA,
    TCS,
    WIPER,
    AIR_CONDITIONER_FILTER,
    V_RIBBED_BELT,
    IDLER_BEARING,
    CAR_INFO_STATE,
    RECOVERY_BATTERY,
    SITE,
    CONSIGN,
    ETC,
}
