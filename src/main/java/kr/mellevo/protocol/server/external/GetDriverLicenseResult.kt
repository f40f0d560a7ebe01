/*
 * Response carrying an optional driver license, which defaults to null when not supplied, usable
 * with Moshi, kotlinx.serialization and Parcelable.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetDriverLicenseResult(

  val driverLicense: DriverLicense? = null

) : Parcelable
