/*
 * Request payload naming a reservation by its required id, with an optional long-term contract
 * that defaults to null.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class UpdateLongTermContractParams(
    val reservationId: String,
    val longTermContract: LongTermContract? = null
) : Parcelable
