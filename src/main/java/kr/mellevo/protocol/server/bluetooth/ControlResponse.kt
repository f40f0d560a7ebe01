/*
 * Carries one required message string, readable through kotlinx.serialization, a generated Moshi
 * adapter or a parcel.
 */
package kr.mellevo.protocol.server.bluetooth

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class ControlResponse(
    val message: String
) : Parcelable
