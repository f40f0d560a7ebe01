/*
 * Holds one club level as a value built only from vals: id, name, a startDistance, an optional
 * endDistance that defaults to null, encouragement text and a VIP flag, usable with kotlinx
 * serialization, Parcelable and Moshi.
 */
package kr.mellevo.protocol.server.club

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int32Value
import proguard.annotation.KeepClassMembers

@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class ClubLevel(
    val id: String,
    val name: String,
    val startDistance: Int,
    val endDistance: Int32Value? = null,
    val encouragementText: String,
    val isVip: Boolean
) : Parcelable
