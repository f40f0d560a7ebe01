/*
 * Request parameters holding a reservation id and an optional task list that defaults to null,
 * serializable by Moshi, kotlinx.serialization and Android parcels.
 */
package kr.mellevo.protocol.server.internal

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class ProcessCarRentalReturnTasksParams(
    val reservationId: String,
    val tasks: List<CarRentalReturnTask>? = null
) : Parcelable
