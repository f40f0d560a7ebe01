/*
 * Pairs an optional coupon policy with an optional coupon, both defaulting to null, and is
 * Parcelable and serializable through kotlinx.serialization or Moshi.
 */
package kr.mellevo.protocol.server.club

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class ClubCouponView(
    val policy: ClubCouponPolicy? = null,
    val coupon: ClubCoupon? = null
) : Parcelable
