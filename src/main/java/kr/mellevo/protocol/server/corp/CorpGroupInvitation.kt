/*
 * Carries one corp group invitation's token, group id, email, admin-role flag and expiry as a
 * Long, for Moshi, kotlinx.serialization and parcels.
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
data class CorpGroupInvitation(
    val token: String,
    val corpGroupId: String,
    val email: String,
    val hasAdminRole: Boolean,
    val expiresAt: Long,
) : Parcelable
