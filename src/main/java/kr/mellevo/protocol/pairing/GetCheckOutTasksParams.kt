/*
 * Carries the reservation id whose check-out tasks are requested; the id is required and has no
 * default.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetCheckOutTasksParams(
    val reservationId: String
): Parcelable
