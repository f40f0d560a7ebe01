/*
 * Data holder that pairs optional lists of income and expenditure items, each defaulting to null,
 * with a required integer total, and can be parceled and serialized.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class ReservationOwnerPointLog(
    val incomeItems: List<IncomeItem>? = null,
    val expenditureItems: List<ExpenditureItem>? = null,
    val totalAmount: Int,
) : Parcelable
