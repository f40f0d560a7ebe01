/*
 * Lists the operating systems a Device reports in its os field, with UNKNOWN_DEVICE_OS declared
 * first.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class DeviceOs {
    @MemberAnnotation
    UNKNOWN_DEVICE_OS,
    DEVICE_OS_MELLEVO,
    DEVICE_OS_IOS,
    DEVICE_OS_ANDROID,
    DEVICE_OS_IOS_FCM
}
