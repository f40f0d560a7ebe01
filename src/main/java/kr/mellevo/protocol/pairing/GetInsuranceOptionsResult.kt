/*
 * Response payload that holds an optional list of insurance options, set up for Moshi,
 * kotlinx.serialization and Parcelize, and defaulting to null.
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
data class GetInsuranceOptionsResult(
    val insurances: List<InsuranceOption>? = null
) : Parcelable
