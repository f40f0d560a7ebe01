/*
 * Carries a zone id and a service type as a Parcelable, and is serializable through Moshi and
 * kotlinx.serialization. Neither field has a default, so both are required.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.ServiceType
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
public data class GetZoneDetailViewParams(
    val zoneId: String,
    val serviceType: ServiceType,
) : Parcelable
