/*
 * Describes a driver's license by state, type, number, issue date and expiration date. The dates
 * are kept as plain strings, and all fields are required.
 */
package kr.mellevo.protocol.server.license

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class DriverLicense(
    val licenseState: DriverLicenseState,
    val licenseType: DriverLicenseType,
    val licenseNumber: String,
    val issueDate: String,
    val expirationDate: String
) : Parcelable
