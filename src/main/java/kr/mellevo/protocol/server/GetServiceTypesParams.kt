/*
 * Carries an optional Location and an optional StringValue classId, both defaulting to null, in a
 * data class usable by Moshi, kotlinx.serialization and Parcelize.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Location
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class GetServiceTypesParams(
    val location: Location? = null,
    val classId: StringValue? = null
) : Parcelable
