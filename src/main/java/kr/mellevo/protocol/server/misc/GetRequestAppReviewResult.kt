package kr.mellevo.protocol.server.misc

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * app review 팝업 전시 여부를 Bool 값으로 받기 위한 data class
 *
 */
@KeepClassMembers
@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
data class GetRequestAppReviewResult(
    val isPopup: Boolean,
) : Parcelable
