/*
 * Carries a single required authConfirmKey string, made writable to a Parcel and to JSON through
 * Moshi and kotlinx.serialization.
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
data class MobileCompletionParams(
    val authConfirmKey: String
) : Parcelable
