/*
 * Parcelable, serializable data class pairing an optional location, defaulting to null, with a
 * required integer returnRadius.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kr.mellevo.protocol.Location
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class ReturnLocation(
        val location: Location? = null,
        val returnRadius: Int
    ) : Parcelable
