/*
 * Holds an optional Notice that defaults to null, so it can be built empty, serializable through
 * Moshi, kotlinx.serialization and Android Parcel.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.server.Notice
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetNoticeResult(
  val notice: Notice? = null
) : Parcelable
