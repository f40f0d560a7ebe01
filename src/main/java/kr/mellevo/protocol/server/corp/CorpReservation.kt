/*
 * Holds a car's name and number plus optional reservation details, which default to null; it
 * serializes with Moshi and kotlinx.serialization and parcels on Android.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class CorpReservation(
    val carName: String,
    val carNumber: String,
    val corpReservationDetails: List<CorpReservationDetail>? = null
) : Parcelable
