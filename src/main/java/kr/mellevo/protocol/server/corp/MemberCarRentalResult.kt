/*
 * Holds one page of member car rental records together with the current page number and the total
 * page count, for use with Moshi, kotlinx.serialization and Parcel.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class MemberCarRentalResult(
    val memberCarRentals: List<MemberCarRental>? = null,
    val currentPage: Int,
    val totalPage: Int
): Parcelable
