/*
 * Wraps an optional ZoneDetailView that defaults to null, so a result can be built or deserialized
 * without it; it is also Parcelable.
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
public data class GetZoneDetailViewResult(
    val zoneDetailView: ZoneDetailView? = null,
) : Parcelable
