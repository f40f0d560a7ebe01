/*
 * Request body naming the required corp group to move members for, plus an optional list of member
 * ids that defaults to null.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class MoveCorpGroupMembersParams(
  val corpGroupId: String,
  val memberIds: List<String>? = null
) : Parcelable
