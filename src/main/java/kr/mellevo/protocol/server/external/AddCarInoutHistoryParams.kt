/*
 * Carries one car in/out history record: a required car id and change time, plus optional zone-out
 * entry, zone-in entry and memo that default to null, usable with kotlinx serialization, Moshi and
 * Parcel.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import kr.mellevo.protocol.StringValue

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class AddCarInoutHistoryParams(
    val carId: String,
    val carZoneOutHistory: CarZoneOutHistory? = null,
    val carZoneInHistory: CarZoneInHistory? = null,
    val memo: StringValue? = null,
    val changedAt: Long
) : Parcelable
