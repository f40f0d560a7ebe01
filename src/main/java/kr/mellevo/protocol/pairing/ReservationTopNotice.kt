/*
 * Carries a top notice's required title and link URL, and its annotations make it parcelable and
 * serializable and give it a generated Moshi JSON adapter.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class ReservationTopNotice(

  /**
   * 상단 공지 영역 > 메세지
   */
  val title: String,

  /**
   * 상단 공지 영역 > 링크
   */
  val linkUrl: String

) : Parcelable
