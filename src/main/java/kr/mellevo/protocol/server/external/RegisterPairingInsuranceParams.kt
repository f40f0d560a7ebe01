/*
 * Holds a car rental id and an optional pairing insurance that defaults to null, in a form that
 * Moshi, kotlinx serialization and Android parcels can all carry.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class RegisterPairingInsuranceParams(
    val carRentalId: String,
    val pairingInsurance: PairingInsurance? = null
) : Parcelable
