/*
 * Holds the access token and member ID returned by sign-in, usable as a Parcelable and as JSON.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class SignInResult(
    val accessToken: String,
    val memberId: String
) : Parcelable
