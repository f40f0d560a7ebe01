/*
 * Immutable value holding a title and a link URL, readable from JSON and passable between Android
 * components as a Parcelable.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetOwnerWelcomeNoticeResult(
  val title: String,
  val linkUrl: String
) : Parcelable
