/*
 * Request parameters holding one required car ID, usable with Moshi, kotlinx.serialization and
 * Android Parcelable.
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
data class GetCarConsumableReplacementLogsParams(
  val carId: String
) : Parcelable
