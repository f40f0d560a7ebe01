/*
 * Holds a car class's id, name and model strings and an optional list of attributes that defaults
 * to null.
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
data class CarClassCompact(
    val id: String,
    val name: String,
    val model: String,
    val attribute: List<CarClassAttribute>? = null,
) : Parcelable
