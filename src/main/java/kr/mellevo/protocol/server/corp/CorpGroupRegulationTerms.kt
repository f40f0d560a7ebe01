/*
 * Carries a confirmation message and an optional list of regulation terms that defaults to null,
 * for kotlinx serialization, Moshi and Parcel.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class CorpGroupRegulationTerms(
    val confirmMessage: String,
    val terms: List<CorpGroupRegulationTerm>? = null
) : Parcelable
