package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * @property prevCarReturnMemo 이전 반납 메모입니다. 없으면 `null`입니다.
 */
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class GetPrevReturnMemoResult(
    val prevCarReturnMemo: CarReturnMemo? = null,
) : Parcelable
