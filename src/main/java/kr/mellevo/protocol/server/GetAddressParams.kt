/*
 * Holds one optional Location, defaulting to null, that can be turned into JSON through Moshi or
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kr.mellevo.protocol.Location
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class GetAddressParams(
    val location: Location? = null
) : Parcelable
