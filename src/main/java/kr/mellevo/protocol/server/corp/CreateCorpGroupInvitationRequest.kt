/*
 * Describes one invitation: the target corporate group id, the invitee's email, and whether the
 * invitee gets the admin role.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class CreateCorpGroupInvitationRequest(
    val corpGroupId: String,
    val email: String,
    val hasAdminRole: Boolean
) : Parcelable
