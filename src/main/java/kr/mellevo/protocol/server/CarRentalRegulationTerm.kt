/*
 * Pairs a title with a url string; its annotations let one value travel through Moshi JSON,
 * kotlinx serialization and Android Parcels.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class CarRentalRegulationTerm(
    val title: String,
    val url: String,
) : Parcelable
