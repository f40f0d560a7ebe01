/*
 * Holds one page of CorpGroupAdminView entries, where the list may be null and defaults to null,
 * along with current and total page numbers.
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
data class ListCorpGroupsAdminViewResult(
    val listCorpGroups: List<CorpGroupAdminView>? = null,
    val currentPage: kotlin.Int,
    val totalPage: kotlin.Int,
): Parcelable
