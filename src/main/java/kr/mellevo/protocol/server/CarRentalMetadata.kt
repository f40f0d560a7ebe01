/*
 * Carries the required isBusiness flag with an optional BusinessOption and CorpCompactView, both
 * set to null when a caller or incoming data leaves them out.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.server.corp.CorpCompactView
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
data class CarRentalMetadata(
    val isBusiness: Boolean,
    val businessOption: BusinessOption? = null,
    val corpCompactView: CorpCompactView? = null
) : Parcelable
