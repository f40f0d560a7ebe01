/*
 * Carries a confirmMessage string and an optional list of CarRentalRegulationTerm entries, where
 * terms defaults to null when it is not supplied.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class CarRentalRegulationTerms(
    val confirmMessage: String,
    val terms: List<CarRentalRegulationTerm>? = null
) : Parcelable
