/*
 * Holds no properties, yet can still be serialized with kotlinx and Moshi and written to a Parcel.
 */
package kr.mellevo.protocol.server.log

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
class LocationActionLogResult : Parcelable
