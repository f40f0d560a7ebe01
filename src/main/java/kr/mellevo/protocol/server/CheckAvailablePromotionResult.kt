/*
 * Carries a single flag telling whether a promotion is available, usable with kotlinx
 * serialization, Moshi and parcels.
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
data class CheckAvailablePromotionResult(val available: Boolean) : Parcelable
