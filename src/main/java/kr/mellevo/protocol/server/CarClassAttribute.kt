/*
 * Holds one car class attribute, its enum name, and can be converted to JSON by Moshi or
 * kotlinx.serialization and passed as a Parcelable.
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
data class CarClassAttribute(
    val name: CarClassAttributeName,
) : Parcelable
