/*
 * Holds one regulation term as a title and url, convertible by Moshi and kotlinx serialization and
 * passable through an Android Parcel.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class ReservationRegulationTerm(
  val title: String,
  val url: String,
) : Parcelable
