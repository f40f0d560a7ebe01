/*
 * Carries the cancellation fee for a reservation as an Int amount, in a form that can be parcelled
 * or serialized with Moshi or kotlinx.serialization.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Parcelize
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class PreviewReservationCancelFeeResult(
    val amount: Int,
) : Parcelable
