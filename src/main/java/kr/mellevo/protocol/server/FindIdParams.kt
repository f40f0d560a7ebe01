/*
 * Holds one required authConfirmKey string as a value that Moshi, kotlinx.serialization and
 * Android Parcel can all convert.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class FindIdParams(
    val authConfirmKey: String
) : Parcelable
