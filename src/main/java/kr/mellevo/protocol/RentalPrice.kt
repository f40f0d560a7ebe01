/*
 * Immutable rental charge pairing a RentalPriceType with an integer price and a description,
 * usable as a Parcelable and through Moshi and kotlinx.serialization.
 */
package kr.mellevo.protocol

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
data class RentalPrice(val type: RentalPriceType, val price: Int, val description: String) : Parcelable
