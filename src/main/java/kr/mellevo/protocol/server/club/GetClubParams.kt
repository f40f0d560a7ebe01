/*
 * A type with no fields that can be parcelled and serialized by kotlinx.serialization and Moshi;
 * Moshi encodes it as an empty object.
 */
package kr.mellevo.protocol.server.club

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
class GetClubParams : Parcelable
