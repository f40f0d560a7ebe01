/*
 * Holds one car rental record as an immutable value that can be carried as JSON or as an Android
 * Parcel.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.AddressedRentalLocation
import kr.mellevo.protocol.server.CarRentalState
import proguard.annotation.KeepClassMembers

/**
 * Only id, state, type and both driver ids are required; every other field defaults to null, so
 * JSON that omits those keys still decodes through kotlinx.serialization or the Moshi adapter.
 */
@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class CarRental(
    val id: String,
    val state: CarRentalState,
    val interval: Interval? = null,
    val type: CarRentalType,
    val driverId: String,
    val additionalDriverId: String,
    val insurance: Insurance? = null,
    val tag: StringValue? = null,
    val distance: Int32Value? = null,
    val car: CarCompact? = null,
    val startPoint: AddressedRentalLocation? = null,
    val endPoint: AddressedRentalLocation? = null,
    val handle: HandleCarRental? = null
) : Parcelable
