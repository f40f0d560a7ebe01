/*
 * Holds one snapshot of a car's location, engine, door, lock and light flags with its creation
 * time, readable by kotlinx serialization, Moshi and Android Parcel.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Location

import proguard.annotation.KeepClassMembers

/**
 * Only location has a default, so decoding or constructing without it yields null, while every
 * other field must be supplied.
 */
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class CarState(
    val location: Location? = null,
    val engineOn: Boolean,
    val doorOpen: Boolean,
    val doorLock: Boolean,
    val lightOn: Boolean,
    val createdAt: Long,
) : Parcelable
