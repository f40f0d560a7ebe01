/*
 * Response holding a car's rentals as a list that may be null or absent, in the same Parcelable
 * and serializable form.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetCarRentalsResult(
    val carRentals: List<CarRental>? = null
) : Parcelable
