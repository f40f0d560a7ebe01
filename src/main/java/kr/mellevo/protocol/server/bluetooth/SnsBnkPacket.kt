/*
 * Holds an optional token, control response and ping response, each defaulting to null, so any
 * subset of them may be present.
 */
package kr.mellevo.protocol.server.bluetooth

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class SnsBnkPacket(
    val token: PlainTokenV3? = null,
    val controlResponse: ControlResponse? = null,
    val pingResponse: PingResponse? = null
) : Parcelable
