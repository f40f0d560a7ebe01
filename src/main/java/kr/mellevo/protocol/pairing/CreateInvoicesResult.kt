package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * 페어링 정산서 생성 결과
 */
@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
class CreateInvoicesResult : Parcelable
