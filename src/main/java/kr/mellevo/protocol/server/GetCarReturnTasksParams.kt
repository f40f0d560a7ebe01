/*
 * Carries a car rental id and the useValidLocationError flag; neither has a default, so decoding
 * needs both.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class GetCarReturnTasksParams(
    val carRentalId: String,
    val useValidLocationError: Boolean,
) : Parcelable
