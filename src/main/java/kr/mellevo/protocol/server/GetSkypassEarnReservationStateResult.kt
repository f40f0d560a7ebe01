/*
 * Holds two integer fields of an earn-reservation state result, readable by Moshi, kotlinx
 * serialization and Android parceling.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class GetSkypassEarnReservationStateResult(
    val availableEarnReservationCount: Int,
    val totalAmount: Int,
) : Parcelable
