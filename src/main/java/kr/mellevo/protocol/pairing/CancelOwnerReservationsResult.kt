/*
 * Result type with no fields that kotlinx serialization, Moshi and Android Parcel can all produce
 * and consume.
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
class CancelOwnerReservationsResult constructor() : Parcelable
