/*
 * Holds the optional query parameters for listing car rentals: a page size, a continuation token,
 * and state and use-type filters, all defaulting to null, so it can be serialized or parcelled.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class GetCarRentalsParams(
    val limit: Int32Value? = null,
    val nextToken: StringValue? = null,
    val states: List<CarRentalState>? = null,
    val useTypes: List<CarRentalUseType>? = null
) : Parcelable
