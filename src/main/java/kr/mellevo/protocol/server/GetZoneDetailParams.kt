/*
 * Request parameters naming one zone by its zoneId, usable with Moshi, kotlinx.serialization and
 * Android parcels.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
public data class GetZoneDetailParams(
  public val zoneId: String,
) : Parcelable
