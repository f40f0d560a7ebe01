/*
 * A value type wrapping one non-null string ID, made parcelable and serializable through Moshi,
 * kotlinx.serialization and Android's Parcelable.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class AddCarInoutHistoryResult(val carInoutHistoryLogId: String) : Parcelable
