/*
 * Holds an optional insurance id and card id, both null by default, and can be written to a Parcel
 * or to JSON.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class ReservationBilling(
    val insuranceId: StringValue? = null,
    val cardId: StringValue? = null
) : Parcelable
