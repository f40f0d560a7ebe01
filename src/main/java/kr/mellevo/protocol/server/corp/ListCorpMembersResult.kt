/*
 * Holds one page of CorpMemberAdminView entries with its current and total page numbers, readable
 * from JSON and passable as a Parcelable.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class ListCorpMembersResult(
    val listCorpMembers: List<CorpMemberAdminView>? = null,
    val currentPage: Int,
    val totalPage: Int
) : Parcelable
