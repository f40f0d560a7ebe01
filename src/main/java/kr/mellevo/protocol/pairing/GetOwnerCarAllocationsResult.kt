/*
 * Carries an optional interval plus lists of owner and guest reservation allocations and
 * unavailable intervals, readable from JSON and also serializable and parcelable.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

@Serializable
@Parcelize
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetOwnerCarAllocationsResult(
    val range: Interval? = null,
    val ownerReservationCarAllocations: List<CarAllocation>? = null,
    val guestReservationCarAllocations: List<CarAllocation>? = null,
    val unavailableRanges: List<Interval>? = null,
) : Parcelable
