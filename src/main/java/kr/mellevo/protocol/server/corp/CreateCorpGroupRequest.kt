/*
 * Holds the data for creating a corp group and can be carried through Moshi, kotlinx.serialization
 * or Parcelable. Only name is required, while cardId and carCugIds default to null.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
data class CreateCorpGroupRequest(
    val name: String,
    val cardId: StringValue? = null,
    val carCugIds: List<String>? = null
) : Parcelable
