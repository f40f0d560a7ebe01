/*
 * Holds one banner advertisement: an id, image URL, link and an optional list of texts. The
 * annotations let it be read from JSON, serialized, and passed between Android components.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class BannerAd(

    @Json(name = "id")
    val id: String,

    @Json(name = "imageUrl")
    val imageUrl: String,

    @Json(name = "link")
    val link: String,

    @Json(name = "texts")
    val texts: List<BannerText>? = null

) : Parcelable
