/*
 * Pairs one return condition type with a validity flag, and can be passed as a Parcelable, through
 * kotlinx serialization or through Moshi.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class CarReturnCondition(
    val type: CarReturnConditionType,
    val valid: Boolean,
) : Parcelable
