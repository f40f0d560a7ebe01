/*
 * Immutable value holding two optional item lists, two required Int amounts and an optional
 * StringValue tag, annotated so Android parceling, kotlinx.serialization and a generated Moshi
 * adapter can convert it.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import kr.mellevo.protocol.StringValue

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
data class PreviewRentalPriceResult(
    val chargedItems: List<ChargedItem>? = null,
    val paidItems: List<PaidItem>? = null,
    val chargeAmount: Int,
    val discountTag: StringValue? = null,
    val totalAmount: Int
) : Parcelable
