package kr.mellevo.protocol.server.misc

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * app review 전시 여부를 체크하기 위한 params
 *
 */
@KeepClassMembers
@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
class GetRequestAppReviewParams : Parcelable
