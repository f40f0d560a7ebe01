/*
 * Holds an optional Itinerary, null by default, as rental price preview parameters, carried by
 * Moshi, kotlinx.serialization and Parcel.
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
data class PreviewRentalPriceParams(

    val itinerary: Itinerary? = null,

) : Parcelable
