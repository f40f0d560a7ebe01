/*
 * Describes an image by its url, width and height, passable as a Parcelable and serializable
 * through Moshi or kotlinx.serialization.
 */
package kr.mellevo.protocol

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@Parcelize
@JsonClass(generateAdapter = true)
data class ImageFileDTO(
    val url: String,
    val width: Int,
    val height: Int,
) : Parcelable
