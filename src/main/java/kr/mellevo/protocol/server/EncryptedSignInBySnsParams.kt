/*
 * Holds the provider, token and service id for a sign-in request, and can be converted to JSON,
 * serialized, or passed between Android components as a Parcelable.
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
data class EncryptedSignInBySnsParams(
    val provider: String,
    val token: String,
    val serviceId: MellevoServiceId
) : Parcelable
