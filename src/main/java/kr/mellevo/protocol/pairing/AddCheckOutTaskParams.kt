/*
 * Carries one required reservationId string, with no default, convertible by Moshi,
 * kotlinx.serialization and Android Parcel.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class AddCheckOutTaskParams(val reservationId: String) : Parcelable
