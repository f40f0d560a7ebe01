/*
 * Enumerates menu alert kinds, where only UNKNOWN_MENU_ALERT_ID carries the member annotation.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class MenuAlertId {
    @MemberAnnotation
    UNKNOWN_MENU_ALERT_ID,
    NOTIFICATION_MENU,
    BILLING_OR_LICENSE_MENU,
    ACCIDENT_MENU
}
