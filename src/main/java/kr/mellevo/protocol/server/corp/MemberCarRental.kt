/*
 * Holds one member's car-rental count and charged, discount and payment amounts as an immutable,
 * parcelable and serializable value.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * All seven constructor fields are non-null and have no defaults.
 */
@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class MemberCarRental(
    val memberId: String,
    val name: String,
    val userid: String,
    val carRentalCount: Int,
    val chargedAmount: Int,
    val discountAmount: Int,
    val paymentAmount: Int
) : Parcelable
