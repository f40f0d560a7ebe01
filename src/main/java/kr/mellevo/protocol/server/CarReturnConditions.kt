/*
 * Holds an optional list of return conditions and an optional last door-locked value. Both default
 * to null, so either may be left out when constructing.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Int64Value

import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class CarReturnConditions(
    val conditions: List<CarReturnCondition>? = null,
    val lastDoorLockedAt: Int64Value? = null,
) : Parcelable
