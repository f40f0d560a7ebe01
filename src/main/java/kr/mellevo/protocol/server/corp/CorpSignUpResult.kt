/*
 * Immutable pair of memberId and token strings, convertible through kotlinx.serialization, Moshi's
 * generated adapter, or an Android Parcel.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class CorpSignUpResult(
    val memberId: String,
    val token: String
) : Parcelable
