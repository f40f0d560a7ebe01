/*
 * Request payload naming one member by a required memberId string, usable with Moshi,
 * kotlinx.serialization and Android Parcelable.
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
data class GetDriverLicenseParams(

  val memberId: String

) : Parcelable
