/*
 * Carries one required authConfirmKey string, with the same Parcel and JSON support as
 * MobileCompletionParams.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class MobileUpdateParams(
    val authConfirmKey: String
) : Parcelable
