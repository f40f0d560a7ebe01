package kr.mellevo.protocol.server.club

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * coupon defaults to null, so an empty object parses with no coupon.
 */
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize data class DownLoadClubCouponResult(val coupon: ClubCouponView? = null) : Parcelable
