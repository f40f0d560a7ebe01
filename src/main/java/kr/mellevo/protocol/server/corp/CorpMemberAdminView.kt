/*
 * Holds one corp member's admin-facing record, which kotlinx serialization and Moshi can
 * serialize, Android can pass as a Parcelable, and ProGuard keeps members of.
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
data class CorpMemberAdminView(
    val memberId: Int,
    val name: String,
    val bizProfileEmail: String,
    val corpGroupId: Int,
    val corpGroupName: String,
    val hasAdminRole: Boolean,
) : Parcelable
