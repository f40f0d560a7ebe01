/*
 * Holds one zone's detail fields, usable with Moshi's generated adapter and kotlinx.serialization,
 * and passable between Android components as a Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Location
import proguard.annotation.KeepClassMembers

/**
 * Parameters without defaults must be present when decoding, while the nullable ones default to
 * null so input may omit them.
 */
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class ZoneDetailView(
    val name: String,
    val poi: String,
    val mainImageUrls: List<String>? = null,
    val location: Location? = null,
    val address: String,
    val parkingTypeTags: List<String>? = null,
    val parkingLotDescription: String,
    val businessHour: String,
    val specialNote: String? = null,
    val oldSpecialNote: String? = null,
    val advices: List<ZoneAdvice>? = null,
    val blogUrl: String
) : Parcelable
