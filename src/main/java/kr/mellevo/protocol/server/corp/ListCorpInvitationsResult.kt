/*
 * Holds one page of CorpInvitationAdminView entries, or null when there are none, together with
 * the current page and the total page count, in a form kotlinx, Moshi and Parcel can carry.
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
data class ListCorpInvitationsResult (
    val listInvitations: List<CorpInvitationAdminView>? = null,
    val currentPage: Int,
    val totalPage: Int
) : Parcelable
