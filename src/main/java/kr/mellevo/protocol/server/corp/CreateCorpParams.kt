/*
 * Wraps one nullable CreateCorpRequest, defaulting to null, in a value type that kotlinx
 * serialization, Moshi and Parcelable can each convert.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class CreateCorpParams(/** 생성할 회사 정보 */ val corp: CreateCorpRequest? = null) : Parcelable
