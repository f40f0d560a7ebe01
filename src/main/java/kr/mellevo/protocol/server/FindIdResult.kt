/*
 * Holds an optional list of UserIdAndMemberType entries, which defaults to null, in a form Moshi,
 * kotlinx.serialization and Android Parcel can convert.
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
data class FindIdResult(
    val userIdAndMemberTypes: List<UserIdAndMemberType>? = null
) : Parcelable
