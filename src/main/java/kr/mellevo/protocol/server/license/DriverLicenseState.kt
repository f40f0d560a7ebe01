/*
 * Enumerates the license states that DriverLicenseJsonAdapter reads and writes; only the first
 * constant carries MemberAnnotation.
 */
package kr.mellevo.protocol.server.license

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class DriverLicenseState {
    @MemberAnnotation
    UNKNOWN_DRIVER_LICENSE_STATE,
    NOT_ENTERED,
    WAITING,
    APPROVED,
    NOT_REGISTERED,
    ERROR,
    RENEWAL,
    POSTPONED,
}
