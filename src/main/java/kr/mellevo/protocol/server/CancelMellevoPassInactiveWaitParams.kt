/*
 * Holds one non-null subscriptionId string as a value that Moshi, kotlinx.serialization and
 * Android Parcels can each carry.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class CancelMellevoPassInactiveWaitParams(val subscriptionId: String) : Parcelable
