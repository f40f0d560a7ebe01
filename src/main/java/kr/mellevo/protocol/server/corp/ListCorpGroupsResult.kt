/*
 * Holds an optional list of CorpGroup values, null by default, which can be read from JSON and
 * passed between Android components as a Parcelable.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class ListCorpGroupsResult(
    val listCorpGroups: List<CorpGroup>? = null
) : Parcelable
