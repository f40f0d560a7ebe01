/*
 * Immutable discount record with a tag, an integer amount and a per-day price, parcelable and
 * serializable through Moshi and kotlinx.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class DiscountItem(val tag: String, val amount: Int, val pricePerDay: Int) : Parcelable
