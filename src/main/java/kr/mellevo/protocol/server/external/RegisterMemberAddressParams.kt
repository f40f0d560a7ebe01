package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * @param memberId 주소를 등록할 유저
 * @param address 등록할 주소
 */
@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
internal data class RegisterMemberAddressParams(
  val memberId: String,
  val address: String,
) : Parcelable
