/*
 * Carries the parameters of one smart-key request: token, command, rental id, an optional member
 * location and an action UUID. It can be parcelled, and it can be serialized through both Moshi
 * and kotlinx.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import kr.mellevo.protocol.MeasuredLocation

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Parcelize
@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class SmartKeyParams(
    val smartKeyToken: String,

    val command: SmartKeyCommand,

    val carRentalId: String,

    val memberLocation: MeasuredLocation? = null,

    val actionUuid: String
) : Parcelable
