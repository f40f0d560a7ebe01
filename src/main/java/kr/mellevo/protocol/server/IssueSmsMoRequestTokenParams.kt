/*
 * Carries an optional push device for a request, null by default, and can be sent as JSON,
 * serialized or parceled.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
@KeepClassMembers
data class IssueSmsMoRequestTokenParams(
    val pushDevice: PushDevice? = null
) : Parcelable
