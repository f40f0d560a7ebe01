/*
 * Holds the one car rental id sent when removing an additional driver, in a form that Moshi,
 * kotlinx.serialization and Android parcels can carry.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
@KeepClassMembers
data class RemoveAdditionalDriverParams(
    val carRentalId: String
) : Parcelable
