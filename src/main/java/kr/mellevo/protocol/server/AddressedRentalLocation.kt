/*
 * Describes where a rental takes place, and can be converted through Moshi, kotlinx.serialization
 * and Android parcels.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.AddressType
import kr.mellevo.protocol.AddressedLocation
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class AddressedRentalLocation(
    val zone: ZoneCompact? = null,
    val deliveryLocation: AddressedLocation? = null,
    val addressType: AddressType,
    val memo: String
) : Parcelable
