/*
 * Holds a reservation's place as an optional pseudo location, an optional addressed location and
 * an optional memo. Every field defaults to null, so any subset may be absent.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kr.mellevo.protocol.AddressedLocation
import kr.mellevo.protocol.StringValue
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class ReservationLocation(
    val pseudoLocation: PseudoLocation? = null,
    val addressedLocation: AddressedLocation? = null,
    val memo: StringValue? = null
): Parcelable
