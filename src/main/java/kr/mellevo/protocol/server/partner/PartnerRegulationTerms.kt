/*
 * Groups a confirmation message with the partner terms to show. An omitted terms list decodes as
 * null rather than as an empty list.
 */
package kr.mellevo.protocol.server.partner

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class PartnerRegulationTerms(
    val confirmMessage: String,
    val terms: List<PartnerRegulationTerm>? = null
) : Parcelable
