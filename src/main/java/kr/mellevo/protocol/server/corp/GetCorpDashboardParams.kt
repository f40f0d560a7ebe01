/*
 * Holds a start and end month and an optional group id as one value that Moshi,
 * kotlinx.serialization and Android parcels can carry; corpGroupId defaults to null.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.StringValue

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class GetCorpDashboardParams(
    val startMonth: String,
    val endMonth: String,
    val corpGroupId: StringValue? = null
) : Parcelable
