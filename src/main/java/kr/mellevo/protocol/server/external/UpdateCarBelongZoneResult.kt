/*
 * Carries no fields; it only stands for a reply and can pass through Moshi, kotlinx serialization
 * and Parcel.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
class UpdateCarBelongZoneResult : Parcelable
