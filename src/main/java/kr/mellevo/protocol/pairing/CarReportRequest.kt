/*
 * Holds an optional list of image strings for a car report request, usable with Moshi,
 * kotlinx.serialization and Android parcels.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
data class CarReportRequest(
    val images: List<String>? = null
) : Parcelable
