/*
 * An empty result type with no fields that can be parcelled, serialized with kotlinx, and
 * converted to JSON by Moshi.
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
class ReportBluetoothCarStateResult : Parcelable
