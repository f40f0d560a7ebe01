/*
 * Holds one car part or consumable replacement record, with its id, type, description and
 * inspection time, in a form Moshi, kotlinx.serialization and Android Parcelable can carry.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class CarConsumableReplacementLog(
  val id: String,
  val consumableType: ConsumableType,
  val description: String, // 부품/소모품 교체 내역 ex. 엔진오일
  val inspectedAt: Long, // 정비날짜
) : Parcelable
