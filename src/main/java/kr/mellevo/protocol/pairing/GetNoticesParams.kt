/*
 * Holds two optional paging inputs, limit and nextToken, both null by default, and is annotated so
 * Moshi, kotlinx.serialization and Parcelize can each encode it.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class GetNoticesParams(
  val limit: Int32Value? = null,
  val nextToken: StringValue? = null,
) : Parcelable
