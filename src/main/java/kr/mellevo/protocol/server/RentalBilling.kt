package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * RentalBilling
 *
 * @property insuranceId 보험 id
 * @property cardId 카드 id
 * @property discountOptions 할인 옵션
 */
@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
@KeepClassMembers
public data class RentalBilling(
    val insuranceId: String,
    val cardId: String,
    val discountOptions: List<RentalDiscountOption>? = null,
) : Parcelable
