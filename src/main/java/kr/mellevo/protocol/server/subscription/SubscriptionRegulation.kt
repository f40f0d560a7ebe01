/*
 * Holds an optional list of regulation terms that defaults to null; the class can be serialized by
 * Moshi and kotlinx.serialization and passed as a Parcelable.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class SubscriptionRegulation(
        val terms: List<SubscriptionRegulationTerm>? = null
) : Parcelable
