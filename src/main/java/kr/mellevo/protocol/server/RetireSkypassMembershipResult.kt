/*
 * Holds a single message string as a result payload, serializable through kotlinx, Moshi and
 * Android Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

@kotlinx.serialization.Serializable
@proguard.annotation.KeepClassMembers
@com.squareup.moshi.JsonClass(generateAdapter = true)
@kotlinx.parcelize.Parcelize
data class RetireSkypassMembershipResult(
    val message: String
) : Parcelable
