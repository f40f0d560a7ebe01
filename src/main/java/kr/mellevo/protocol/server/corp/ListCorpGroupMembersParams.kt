/*
 * Carries the parameters for listing a corp group's members, usable through Moshi, kotlinx
 * serialization and Android parcels.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.StringValue

import proguard.annotation.KeepClassMembers

/**
 * Omitting search leaves it null.
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class ListCorpGroupMembersParams(
    val corpGroupId: String,
    val search: StringValue? = null
) : Parcelable
