/*
 * Holds two required ids and three optional values that default to null, implementing Parcelable
 * through @Parcelize.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.BoolValue
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

/**
 * Moshi reads this class through the generated UpdateCorpGroupMemberRequestJsonAdapter, which
 * depends on these null defaults.
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class UpdateCorpGroupMemberRequest(
    val memberId: String,
    val corpGroupId: String,
    val updateCorpGroupId: StringValue? = null,
    val hasAdminRole: BoolValue? = null,
    val listCarCugIds: List<String>? = null,
) : Parcelable
