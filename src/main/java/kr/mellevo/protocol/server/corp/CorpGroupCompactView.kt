/*
 * Holds a corp group's id and name as one immutable value that Moshi, kotlinx.serialization and
 * Android parcels can each carry.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class CorpGroupCompactView(
    val corpGroupId: String,
    val corpGroupName: String,
) : Parcelable
