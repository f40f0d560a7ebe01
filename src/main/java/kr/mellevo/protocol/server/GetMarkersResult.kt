/*
 * Holds an optional list of markers, null by default, that Moshi, kotlinx.serialization and
 * Android parcels can read and write.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class GetMarkersResult(
  val markers: List<Marker>? = null
) : Parcelable
