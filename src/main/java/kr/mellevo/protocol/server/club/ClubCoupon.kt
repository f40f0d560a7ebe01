/*
 * Immutable coupon record holding a String id and a Long expiredAt, usable with Moshi,
 * kotlinx.serialization and Android Parcel.
 */
package kr.mellevo.protocol.server.club

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class ClubCoupon(
    val id: String,
    val expiredAt: Long
) : Parcelable
