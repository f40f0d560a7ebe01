/*
 * Holds a start and end month, an optional corp group id and optional paging values as one data
 * class that can be serialized, converted to and from JSON, and passed as a Parcelable.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class MemberCarRentalParams(

    val startMonth: String,

    val endMonth: String,

    val corpGroupId: StringValue? = null,

    val page: Int32Value? = null,

    val pageSize: Int32Value? = null,

) : Parcelable
