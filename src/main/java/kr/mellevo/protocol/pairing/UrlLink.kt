/*
 * Holds a link's url and title, both required and non-null, usable with kotlinx.serialization,
 * Moshi and Android Parcelable.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
public data class UrlLink(
  public val url: String,
  public val title: String
) : Parcelable
