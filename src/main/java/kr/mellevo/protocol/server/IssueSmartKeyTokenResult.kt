/*
 * Holds a smart key token with its expiry as a Long, readable by Moshi, kotlinx serialization and
 * Android parcels.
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
data class IssueSmartKeyTokenResult(
    val smartKeyToken: String,
    val expiresAt: Long
) : Parcelable
