/*
 * Data holder for a reservation's payment entries and their total and paid amounts; it can be
 * passed as a Parcelable and serialized as JSON.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class ReservationPaymentList(
    val payments: List<ReservationPayment>? = null,
    val totalAmount: Int,
    val totalPaidAmount: Int
) : Parcelable
