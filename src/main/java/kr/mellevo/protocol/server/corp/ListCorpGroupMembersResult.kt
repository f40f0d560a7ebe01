/*
 * Holds the response of a corp group member listing.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * listMembers defaults to null when absent, distinct from an empty list.
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class ListCorpGroupMembersResult(
    val listMembers: List<CorpGroupMember>? = null
) : Parcelable
