/*
 * Data record of a mobile verification outcome, holding a confirmation key, phone number, name and
 * expiry, annotated for JSON, serialization and parceling.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class MobileVerificationResult(
    val authConfirmKey: String,
    val phoneNumber: String,
    val name: String,
    val expiresAt: Long
) : Parcelable
