/*
 * Holds a server reply with two optional BoolValue flags, both null by default, that can be
 * parceled, serialized, or read by Moshi.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.BoolValue
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class HasCurrentCarRentalResult(
    val hasCurrentCarRental: BoolValue? = null,
    val smartKeyAvailable: BoolValue? = null,
) : Parcelable
