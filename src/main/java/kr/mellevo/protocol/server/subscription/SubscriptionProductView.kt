/*
 * Holds one subscription product as an immutable value that Moshi and kotlinx.serialization can
 * read from JSON, and that Android can pass between components as a Parcelable.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * Only benefits has a default, null; every other property must be supplied when the object is
 * created or decoded.
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class SubscriptionProductView(
    val productId: String,
    val name: String,
    val pricePrefix: String,
    val price: Int,
    val partialPricePrefix: String,
    val partialPrice: Int,
    val benefits: List<SubscriptionProductBenefitView>? = null
) : Parcelable
