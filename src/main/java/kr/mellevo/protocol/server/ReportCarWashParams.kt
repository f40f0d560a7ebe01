/*
 * Request body for reporting a car wash: a required rental id plus optional wash photos that
 * default to null.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class ReportCarWashParams(
    val carRentalId: String,
    val photos: List<CarWashPhotoRequest>? = null
) : Parcelable
