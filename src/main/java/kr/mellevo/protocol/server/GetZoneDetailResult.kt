/*
 * Response holding an optional ZoneDetail that defaults to null, serializable through Moshi,
 * kotlinx.serialization and Android parcels.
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
public data class GetZoneDetailResult(
  public val zoneDetail: ZoneDetail? = null,
) : Parcelable
