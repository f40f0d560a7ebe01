/*
 * Response model holding an optional list of per-rental views; Moshi, kotlinx.serialization and
 * Android Parcel can each convert it.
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
data class GetCurrentCarRentalViewsResult(

    /**
     * 대여별 view
     */
    val views: List<CarRentalView>? = null,
) : Parcelable
