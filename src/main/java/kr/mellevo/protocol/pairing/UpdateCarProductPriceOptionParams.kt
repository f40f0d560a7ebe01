/*
 * Carries a required carProductId and an optional CarProductPriceOption, null by default, as a
 * data class that can be parcelled or serialized by Moshi or kotlinx.serialization.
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
data class UpdateCarProductPriceOptionParams(
    val carProductId: String,
    val priceOption: CarProductPriceOption? = null
) : Parcelable
