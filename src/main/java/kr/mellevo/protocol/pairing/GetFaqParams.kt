/*
 * Holds one required id string that can be parcelled or serialized.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * Moshi decoding throws when id is missing or null.
 */
@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetFaqParams(
    val id: String
) : Parcelable
