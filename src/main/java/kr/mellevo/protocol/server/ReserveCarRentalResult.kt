/*
 * Holds a reservation result's carRentalId string and totalPrice integer, serializable through
 * kotlinx, Moshi and Android Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

@kotlinx.serialization.Serializable
@proguard.annotation.KeepClassMembers
@com.squareup.moshi.JsonClass(generateAdapter = true)
@kotlinx.parcelize.Parcelize
data class ReserveCarRentalResult(
    val carRentalId: String,
    val totalPrice: Int
) : Parcelable
