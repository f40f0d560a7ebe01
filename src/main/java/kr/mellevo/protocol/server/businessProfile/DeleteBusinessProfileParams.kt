/*
 * Holds one non-null id string as a parameter object that Moshi, kotlinx.serialization and Android
 * parcels can each convert.
 */
package kr.mellevo.protocol.server.businessProfile

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class DeleteBusinessProfileParams(
    val id: String
) : Parcelable
