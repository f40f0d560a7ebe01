/*
 * Describes one rental discount. Type, title, message and amount are required, and icon, error and
 * coupon default to null. It can be parcelled and serialized through a Moshi generated adapter or
 * kotlinx.serialization.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class RentalDiscount(
  /**
   * 할인 유형
   */
  val type: DiscountType,
  val iconUrl: StringValue? = null,
  /**
   * 할인 이름
   */
  val title: String,
  /**
   * 할인 메세지
   */
  val message: String,
  /**
   * 할인 금액
   */
  val amount: Int,
  val error: RentalDiscountError? = null,
  /**
   * 쿠폰 옵션
   */
  val coupon: CouponDiscountOption? = null,
) : Parcelable
