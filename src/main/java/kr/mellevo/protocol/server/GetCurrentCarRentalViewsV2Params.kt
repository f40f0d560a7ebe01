/*
 * Request parameter type with no properties; Moshi, kotlinx.serialization and Android Parcel can
 * each convert it.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
class GetCurrentCarRentalViewsV2Params : Parcelable
