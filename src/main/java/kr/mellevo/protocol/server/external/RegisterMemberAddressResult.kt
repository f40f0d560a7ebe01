package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * 회원의 주소 등록 요청에 대한 응답
 */
@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
internal class RegisterMemberAddressResult : Parcelable
