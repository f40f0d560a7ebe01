/*
 * Holds a compact view of a zone: its id, name, state and three alias strings, plus a location
 * that is the only field with a default (null). It can be parcelled, serialized and read by Moshi.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Location
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class ZoneCompact(
    val id: String,
    val location: Location? = null,
    val name: String,
    val state: ZoneState,
    val alias: String,
    val aliasDetail1: String,
    val aliasDetail2: String
) : Parcelable
