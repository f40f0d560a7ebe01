/*
 * Holds one subscription order as an immutable value that Moshi or kotlinx.serialization can
 * decode from JSON and Android can pass as a Parcelable.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

/**
 * Only receiptUrl has a default (null), so it alone may be absent from decoded JSON.
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class SubscriptionOrderView(
  val id: String,
  val state: SubscriptionOrderState,
  val productName: String,
  val cardNickname: String,
  val transactionAt: Long,
  val amount: Int,
  val receiptUrl: StringValue? = null
) : Parcelable
