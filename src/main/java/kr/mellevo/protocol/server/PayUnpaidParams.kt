/*
 * Holds two string fields, a nullable carRentalId that defaults to null and a required cardId,
 * usable with Moshi, kotlinx.serialization and Parcel.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class PayUnpaidParams(
    val carRentalId: String? = null,
    val cardId: String,
) : Parcelable
