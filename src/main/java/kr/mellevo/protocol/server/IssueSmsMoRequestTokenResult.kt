/*
 * Immutable value of three strings and a Long, passable between Android components as a Parcelable
 * and convertible to JSON through Moshi or kotlinx.serialization.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class IssueSmsMoRequestTokenResult(
    val to: String,
    val message: String,
    val requestToken: String,
    val expiresAt: Long
) : Parcelable
