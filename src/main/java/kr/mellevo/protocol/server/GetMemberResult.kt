/*
 * Wraps an optional member, null by default, for transfer through Moshi, kotlinx.serialization and
 * Android parcels.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class GetMemberResult(
  val member: Member? = null
) : Parcelable
