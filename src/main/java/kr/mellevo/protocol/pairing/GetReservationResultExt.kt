/*
 * Turns a reservation response into display data for either the car or its owner, and fails when
 * the required texts are missing.
 */
package kr.mellevo.protocol.pairing

import kr.mellevo.lib.common.Optional

@Throws(InsufficientDataException::class)
fun GetReservationResult.toCarCertificateData(): CertificationInfo {
    // Only the image may be absent, so it is wrapped in Optional; name and subName must be
    // non-blank.
    val profile = Optional(reservation?.car?.defaultImage?.url)
    val name = reservation?.car?.carNumber
    val subName = reservation?.car?.name

    if (name.isNullOrBlank() || subName.isNullOrBlank()) throw InsufficientDataException()

    return CertificationInfo(profile, name, subName)
}

@Throws(InsufficientDataException::class)
fun GetReservationResult.toOwnerCertificateData(): CertificationInfo {
    val profile = Optional(reservation?.owner?.profileImageUrl?.value)
    val name = reservation?.owner?.name
    val subName = reservation?.location?.pseudoLocation?.displayName

    if (name.isNullOrBlank() || subName.isNullOrBlank()) throw InsufficientDataException()

    return CertificationInfo(profile, name, subName)
}
