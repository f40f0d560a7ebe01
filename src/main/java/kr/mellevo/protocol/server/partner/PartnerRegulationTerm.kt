/*
 * Pairs a partner regulation term's title with its url, both required strings.
 */
package kr.mellevo.protocol.server.partner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@Parcelize
data class PartnerRegulationTerm(
    val title: String,
    val url: String
) : Parcelable
