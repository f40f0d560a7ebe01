/*
 * Holds the user ID, password and service ID sent to sign in, usable both as a Parcelable and as
 * serialized JSON.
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
data class SignInParams(
    val userId: String,
    val password: String,
    val serviceId: MellevoServiceId
) : Parcelable
