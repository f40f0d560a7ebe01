/*
 * Carries a list of club levels, null by default, and can be parcelled or serialized by
 * kotlinx.serialization and Moshi.
 */
package kr.mellevo.protocol.server.club

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class GetClubLevelsResult(
  val levels: List<ClubLevel>? = null
) : Parcelable
