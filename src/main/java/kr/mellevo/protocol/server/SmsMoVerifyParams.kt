/*
 * Holds the request token sent for SMS MO verification, usable with Moshi, kotlinx.serialization
 * and Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class SmsMoVerifyParams(
    val requestToken: String
) : Parcelable
