/*
 * Response holding the Interval by which a reservation may be extended. It is null when none is
 * given and can be passed as a Parcel.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetReservationExtendableRangeResult(
    val extendableRange: Interval? = null,
) : Parcelable
