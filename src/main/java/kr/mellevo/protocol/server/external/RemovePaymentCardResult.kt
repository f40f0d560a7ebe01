/*
 * Declares an empty result type that serializes with Moshi or kotlinx.serialization and parcels as
 * an Android Parcelable.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
class RemovePaymentCardResult(
) : Parcelable
