/*
 * Data class for a card registration request: required card number, expiry year and month,
 * certification number and nickname, plus a cardPassword that defaults to null.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kr.mellevo.protocol.StringValue
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
data class RegisterPaymentCardRequest(
  val cardNumber: String,
  val expiryYear: String,
  val expiryMonth: String,
  val cardPassword: StringValue? = null,
  val certificationNumber: String,
  val nickName: String
) : Parcelable
