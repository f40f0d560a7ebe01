/*
 * Holds an optional list of string ids that defaults to null, and can be carried by kotlinx
 * serialization, a Moshi adapter or an Android Parcel.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class CancelOwnerReservationsParams(
    val ids: List<String>? = null
) : Parcelable
