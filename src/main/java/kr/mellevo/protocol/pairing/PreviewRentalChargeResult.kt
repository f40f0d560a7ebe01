/*
 * Holds a rental charge preview: an optional list of ChargedItem entries, null by default, and a
 * required integer total, carried by Moshi, kotlinx.serialization and Parcel.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class PreviewRentalChargeResult(

    val charges: List<ChargedItem>? = null,

    val totalAmount: Int,

) : Parcelable
