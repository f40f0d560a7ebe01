package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * All five fields are non-null Strings, so none of them can be omitted.
 */
@Parcelize
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class MenuItem(
//  메뉴 이름
    val title: String,
//  메뉴 이미지
    val imageUrl: String,
//  메뉴 링크
    val link: String,
//  로그용 이름
    val loggingTitle: String,
//  하위 텍스트
    val subTitle: String,
) : Parcelable
