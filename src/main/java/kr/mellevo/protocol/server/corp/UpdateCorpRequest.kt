/*
 * Declares an update payload of five optional StringValue fields that default to null and can be
 * used with Moshi, kotlinx.serialization and Android parcels.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class UpdateCorpRequest(
    val zipcode: StringValue? = null,
    val address1: StringValue? = null,
    val address2: StringValue? = null,
    val contactNumber: StringValue? = null,
    val department: StringValue? = null,
) : Parcelable
