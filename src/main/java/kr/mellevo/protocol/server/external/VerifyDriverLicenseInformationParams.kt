/*
 * Holds the driver name, license type, license number and birth date as plain values, plus an
 * optional Interval that defaults to null when not supplied.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class VerifyDriverLicenseInformationParams(
  val driverName: String,
  val type: DriverLicense.Type,
  val licenseNumber: String,
  val birthDate: String,
  val interval: Interval? = null,
) : Parcelable
