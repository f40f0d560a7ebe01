/*
 * Wraps one required policyId string in a value type usable with Moshi JSON, kotlinx serialization
 * and Android parcels.
 */
package kr.mellevo.protocol.server.club

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize data class DownLoadClubCouponParams(val policyId: String) : Parcelable
