/*
 * Carries the result of a zone lookup: one optional zone, null by default, usable with Moshi,
 * kotlinx serialization and Parcel.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.server.ZoneCompact
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetZoneResult(
    val zone: ZoneCompact? = null // 조회된 zone
) : Parcelable
