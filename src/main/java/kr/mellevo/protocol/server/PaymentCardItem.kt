/*
 * Holds one payment card's number, expiry year, expiry month, optional password and card type, and
 * can be passed as an Android Parcelable or serialized with kotlinx.serialization or Moshi.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.billing.CardType

import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class PaymentCardItem(
    val cardNumber: String,
    val expiryYear: String,
    val expiryMonth: String,
    val cardPassword: StringValue? = null,
    val cardType: CardType
) : Parcelable
