/*
 * Defines a payload with no properties that can be parceled on Android and serialized by Moshi and
 * kotlinx.serialization.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
class StartSyncReservationsParams() : Parcelable
