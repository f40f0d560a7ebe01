/*
 * Carries the single corpGroupId string as a request body that Moshi, kotlinx.serialization and
 * Android parcels can all read and write.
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
data class DeleteCorpGroupParams(
    val corpGroupId: String
) : Parcelable
