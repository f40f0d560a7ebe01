/*
 * Result holding the list of replacement logs, which defaults to null when absent, usable with
 * Moshi, kotlinx.serialization and Parcelable.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetCarConsumableReplacementLogsResult(
  val logs: List<CarConsumableReplacementLog>? = null
) : Parcelable
