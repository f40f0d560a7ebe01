/*
 * Declares an empty request params type with no fields, usable with Moshi, kotlinx serialization
 * and Android parceling.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
class GetSkypassMembershipParams : Parcelable
