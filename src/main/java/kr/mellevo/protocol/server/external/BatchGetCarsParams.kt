/*
 * Request data naming cars to fetch by number and/or by id; both lists default to null, and the
 * class serializes to JSON, kotlinx and Parcels.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class BatchGetCarsParams(
    val carNumbers: List<String>? = null,
    val carIds: List<String>? = null
) : Parcelable
