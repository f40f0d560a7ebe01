/*
 * Report data holding an optional list of image files that defaults to null, usable with Moshi,
 * kotlinx.serialization and Android parcels.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kr.mellevo.protocol.ImageFileDTO
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class CarReport(val images: List<ImageFileDTO>? = null) : Parcelable
