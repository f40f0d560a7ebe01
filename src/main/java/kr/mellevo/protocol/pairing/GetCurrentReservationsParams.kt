/*
 * Declares a parameter object with no properties that can be parcelled on Android and serialized
 * by Moshi or kotlinx.serialization.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
class GetCurrentReservationsParams(): Parcelable
