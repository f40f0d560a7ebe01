/*
 * Carries the single required subscription identifier for a purchase, and can be used with Moshi,
 * kotlinx serialization and Parcel.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
/**
 * purchase subscription param
 */
data class PaySubscriptionParams(
  val subscriptionId: String,
) : Parcelable
