/*
 * Response data holding the list of fetched cars; the list is null by default, and the class
 * serializes to JSON, kotlinx and Parcels.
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
data class BatchGetCarsResult(
    val cars: List<Car>? = null
) : Parcelable
