/*
 * Request payload that carries an optional itinerary, set up for Moshi, kotlinx.serialization and
 * Parcelize, with the itinerary defaulting to null.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class GetInsuranceOptionsParams(
    val itinerary: Itinerary? = null
) : Parcelable
