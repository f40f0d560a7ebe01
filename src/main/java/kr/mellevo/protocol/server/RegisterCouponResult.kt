package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 응답 데이터
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
class RegisterCouponResult : Parcelable
