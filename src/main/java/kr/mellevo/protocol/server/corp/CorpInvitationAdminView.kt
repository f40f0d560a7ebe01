/*
 * Holds one invitation as an admin sees it: its id, an email, the corp group name and an expiry
 * stored as a Long.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class CorpInvitationAdminView(
    val invitationId: String,
    val email: String,
    val corpGroupName: String,
    val expiresAt: Long
) : Parcelable
