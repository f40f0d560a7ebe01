/*
 * Carries a token string and a Long expiresAt, readable by Moshi and kotlinx.serialization, and
 * writable to an Android Parcel.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
data class MobileAuthenticationResult(
    val token: String,
    val expiresAt: Long,
) : Parcelable
