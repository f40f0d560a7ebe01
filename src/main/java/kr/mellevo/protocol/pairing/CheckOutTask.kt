/*
 * Holds a task's process type, its required and completed flags, and an optional reservation
 * process that defaults to null, in a form that Moshi, kotlinx serialization and Android parceling
 * can each handle.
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
data class CheckOutTask(
    val type: ReservationProcess.Type,
    val required: Boolean,
    val completed: Boolean,
    val reservationProcess: ReservationProcess? = null
): Parcelable
