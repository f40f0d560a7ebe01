/*
 * Holds an optional corpGroupMember request, defaulting to null, in a data class that Moshi,
 * kotlinx.serialization and Android parcels can each carry.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class UpdateCorpGroupMemberParams(
    val corpGroupMember: UpdateCorpGroupMemberRequest? = null
) : Parcelable
