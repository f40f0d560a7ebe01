/*
 * Holds one server notification, made of an id, a message and the hasOkButton flag, which can be
 * passed as a Parcelable or serialized with Moshi or kotlinx.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class CarRentalIntervalNotification(
    val id: String,
    val message: String,
    val hasOkButton: Boolean
) : Parcelable
