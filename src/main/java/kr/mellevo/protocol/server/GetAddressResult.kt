/*
 * Holds an optional AddressedLocation and an optional list of ServiceType values, both defaulting
 * to null, for use with Moshi, kotlinx.serialization and Android Parcels.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kr.mellevo.protocol.AddressedLocation
import kr.mellevo.protocol.ServiceType
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class GetAddressResult(
    val location: AddressedLocation? = null,
    val serviceTypes: List<ServiceType>? = null
) : Parcelable
