/*
 * Bundles two optional RentalLocation values, both null by default, in a data class marked for
 * Moshi JSON, Android Parcelable and kotlinx serialization.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kr.mellevo.protocol.RentalLocation
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
@KeepClassMembers
data class GetRecommendedDurationParams(
    val startPoint: RentalLocation? = null,
    val endPoint: RentalLocation? = null,
) : Parcelable
