/*
 * Pairs a required carRentalId string with an optional returnedAt Int64Value that defaults to
 * null, and is set up for Moshi, kotlinx.serialization and Android Parcel use.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Int64Value

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class ReturnCarRentalParams(
    val carRentalId: String,
    val returnedAt: Int64Value? = null
) : Parcelable {
    companion object
}
