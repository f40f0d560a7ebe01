/*
 * Holds an authorization code, client id and redirect URI as non-null strings, convertible through
 * Moshi, kotlinx.serialization and Android parcels.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class AppleCredential(
    val authorizationCode: String,
    val clientId: String,
    val redirectUri: String,
) : Parcelable
