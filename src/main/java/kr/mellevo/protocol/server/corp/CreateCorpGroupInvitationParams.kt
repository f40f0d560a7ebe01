/*
 * Holds the optional invitation request sent to create a corporate group invitation, with Moshi,
 * kotlinx, Parcelable and ProGuard keep support.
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
data class CreateCorpGroupInvitationParams(
    val corpGroupInvitation: CreateCorpGroupInvitationRequest? = null,
) : Parcelable
