/*
 * Immutable value with a required Boolean flag and an optional Int64Value playingTime that
 * defaults to null; it is Parcelable and annotated for Moshi, kotlinx.serialization and ProGuard.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Int64Value

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class SmartKeyResult(
    val showAskCarReporting: Boolean,
    val playingTime: Int64Value? = null,
) : Parcelable
