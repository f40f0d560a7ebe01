/*
 * Carries five query values as an immutable data class: a required radius and four optional fields
 * that default to null, annotated so Moshi, kotlinx.serialization and Android parcels can each
 * convert it.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.Location
import kr.mellevo.protocol.StringValue

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetCarRentalProductsParams(
    val location: Location? = null,
    val radius: Int,
    val interval: Interval? = null,
    val limit: Int32Value? = null,
    val nextToken: StringValue? = null
) : Parcelable
