/*
 * Carries one optional CorpGroupInvitation, null by default, and can be serialized through Moshi
 * or kotlinx.serialization and passed as an Android Parcelable.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class CreateCorpGroupInvitationResult(
    val corpGroupInvitation: CorpGroupInvitation? = null
) : Parcelable
