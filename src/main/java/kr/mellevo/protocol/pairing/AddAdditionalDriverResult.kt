/*
 * Wraps one optional AdditionalDriver, null by default, in a value type that Moshi,
 * kotlinx.serialization and Android Parcel can each convert.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.server.pairing.AdditionalDriver

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class AddAdditionalDriverResult(val additionalDriver: AdditionalDriver? = null) : Parcelable
