/*
 * Lists the app types a Device reports in its appType field, with UNKNOWN_DEVICE_APP_TYPE declared
 * first.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class DeviceAppType {
    @MemberAnnotation
    UNKNOWN_DEVICE_APP_TYPE,
    DEVICE_APP_TYPE_MELLEVO,
    DEVICE_APP_TYPE_LTCS,
    DEVICE_APP_TYPE_TCS
}
