/*
 * Response that holds one optional CorpGroupMemberAdminView, null by default, usable with Moshi,
 * kotlinx serialization and Android Parcel passing.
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
data class UpdateCorpGroupMemberResult(
    val corpGroupMemberAdminView: CorpGroupMemberAdminView? = null
) : Parcelable
