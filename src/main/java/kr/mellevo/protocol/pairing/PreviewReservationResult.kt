/*
 * Holds a reservation preview's item lists, amounts, regulations and insurance id, decodable with
 * Moshi or kotlinx.serialization and parcelable on Android.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * The lists default to null, so missing JSON keys still decode, but chargeAmount, totalAmount and
 * insuranceId must be present.
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class PreviewReservationResult(
    val chargedItems: List<ChargedItem>? = null,
    val paidItems: List<PaidItem>? = null,
    val chargeAmount: Int,
    val totalAmount: Int,
    val regulations: List<ReservationRegulation>? = null,
    val insuranceId: String,
    val charges: List<ChargedItem>? = null
) : Parcelable
