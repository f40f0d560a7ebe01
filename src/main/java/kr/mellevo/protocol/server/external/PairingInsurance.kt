/*
 * Holds an id and a maximum deductible amount as an immutable value that kotlinx.serialization,
 * Moshi and Android parcels can all carry.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class PairingInsurance(
  val id: String,
  val maxDeductibleAmount: Int,
) : Parcelable
