/*
 * Response to an edit preview: an optional list of added price items and a required total added
 * amount, usable with Moshi, kotlinx.serialization and Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.RentalPrice

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
@KeepClassMembers
data class PreviewEditCarRentalResult(
    // 추가된 아이템들
    val additionalPrices: List<RentalPrice>? = null,

    // 차계약에 추가되는 총 가격
    val totalAdditionalPrice: Int
) : Parcelable
