/*
 * Holds an error as a code, a message and an optional string map, annotated so Moshi,
 * kotlinx.serialization and Android parcels can each read and write it.
 */
package kr.mellevo.protocol

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class ErrorDTO(val code: ErrorCode, val message: String, val extra: Map<String, String?>? = null) : Parcelable {
    @KeepClassMembers
    @JsonClass(generateAdapter = true)
    @Serializable
    @Parcelize
    data class ExtraEntry(val key: String, val value: String) : Parcelable
}
