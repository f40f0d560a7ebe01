/*
 * Carries a single subscription product id as request parameters, usable with kotlinx
 * serialization, Moshi and Android parcels.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class CheckAvailablePromotionParams(val subscriptionProductId: String) : Parcelable
