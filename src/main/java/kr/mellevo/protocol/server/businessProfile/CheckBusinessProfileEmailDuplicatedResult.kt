/*
 * Marks an empty response with no fields, so an instance carries no data through JSON,
 * serialization or parcels.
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
class CheckBusinessProfileEmailDuplicatedResult : Parcelable
