/*
 * Immutable fee record with two integer prices and a textual discount, whose JSON, kotlinx
 * serialization and Parcelable support come from its annotations.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class CarRentalFee(
  val originPrice: Int,
  val lowestPrice: Int,
  val discountPercent: String
) : Parcelable
