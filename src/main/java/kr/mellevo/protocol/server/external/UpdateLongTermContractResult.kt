/*
 * Declares a result type with no properties, so its instances hold no data and can be converted
 * through Moshi, kotlinx.serialization or Parcelable.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
class UpdateLongTermContractResult : Parcelable
