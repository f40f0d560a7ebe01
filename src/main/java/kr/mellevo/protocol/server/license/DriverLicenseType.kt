/*
 * Enumerates license classes that DriverLicenseJsonAdapter reads and writes; only CLASS_UNKNOWN
 * carries MemberAnnotation.
 */
package kr.mellevo.protocol.server.license

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class DriverLicenseType {
    @MemberAnnotation
    CLASS_UNKNOWN,
    CLASS_1_HEAVY,
    CLASS_1_REGULAR,
    CLASS_2_REGULAR,
}
