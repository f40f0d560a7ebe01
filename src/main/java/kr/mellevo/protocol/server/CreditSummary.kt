package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 크레딧 요약
 *
 * @param amount 보유 금액
 * @param expiredMonth 만료일
 */
@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class CreditSummary(
  val amount: Int,
  val expiredMonth: String
) : Parcelable
