/*
 * Holds a regulation rule's title, url and description as non-null strings, usable with Moshi,
 * Kotlin serialization and Android parcels.
 */
package kr.mellevo.protocol.server.partner

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
@Serializable
data class PartnerRegulationRule(
  val title: String,
  val url: String,
  val description: String,
) : Parcelable
