/*
 * Summarizes one car rental for kotlinx.serialization, a generated Moshi adapter and parcels. Only
 * id, state, createdAt and way are required. Every other field defaults to null, so a payload that
 * omits them still decodes.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class CarRentalCompact(
    val id: String,
    val state: CarRentalState,
    val interval: Interval? = null,
    val createdAt: Long,
    val way: Way,
    val additionalDriver: AdditionalDriver? = null,
    val startPoint: AddressedRentalLocation? = null,
    val endPoint: AddressedRentalLocation? = null,
    val car: Car? = null,
    val drivingDistance: Int32Value? = null,
    val drivingFee: DrivingFee? = null,
    val metadata: CarRentalMetadata? = null
) : Parcelable
