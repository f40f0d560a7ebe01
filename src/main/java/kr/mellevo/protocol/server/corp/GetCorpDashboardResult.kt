/*
 * Carries a dashboard result of four required integer totals and two optional breakdown lists,
 * readable through Moshi, kotlinx.serialization or an Android Parcel.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * When either list is missing from the input, Moshi and kotlinx.serialization both leave it null
 * by default, so readers must handle null.
 */
@KeepClassMembers
@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
data class GetCorpDashboardResult(

    val memberCarRentalDistinctCount: Int,
    val carRentalTotalCount: Int,
    val totalDiscountAmount: Int,
    val totalPaymentAmount: Int,

    val carRentalCountDashboard: List<CarRentalCountDashboard>? = null,
    val paidAmountDashboard: List<PaidAmountDashboard>? = null
) : Parcelable
