/*
 * Request parameters naming a required car ID and an optional query interval, passed as a
 * Parcelable or serialized through Moshi or kotlinx serialization.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetCarRentalsParams(
    /** 차량 ID */
    val carId: String,
    /** 조회 구간 */
    val interval: Interval? = null
) : Parcelable
