/*
 * Holds a mobile identity-check payload that Moshi, kotlinx serialization and Android parcels can
 * each carry.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class MobileAuthPayload(
  val agent: AuthAgent,
  val phoneNumber: String,
  val name: String,
  val birthDate: String,
  val ssnGenderCode: Int,
  val tid: String,
) : Parcelable
