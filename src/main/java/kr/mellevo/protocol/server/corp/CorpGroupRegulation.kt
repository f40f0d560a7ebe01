/*
 * Pairs a required regulation type with optional terms, serializable through Moshi,
 * kotlinx.serialization and Android parcels.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * Inputs may omit terms, which then defaults to null.
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class CorpGroupRegulation(
    val type: CorpGroupRegulationType,
    val terms: CorpGroupRegulationTerms? = null
) : Parcelable
