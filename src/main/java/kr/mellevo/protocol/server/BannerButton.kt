/*
 * Holds a banner button's title and deep link, serializable with Moshi, kotlinx.serialization and
 * Android Parcel.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class BannerButton(
  val title: String,
  val deepLink: String
) : Parcelable
