/*
 * Pairs a required confirmation message with an optional list of terms whose default is null, so
 * JSON may omit terms.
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
data class ReservationRegulationTerms(
  val confirmMessage: String,
  val terms: List<ReservationRegulationTerm>? = null,
) : Parcelable
