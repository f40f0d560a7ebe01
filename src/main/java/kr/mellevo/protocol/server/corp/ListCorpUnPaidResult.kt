/*
 * Holds a total unpaid amount and an optional list of CorpUnPaidAdminView entries, and can be sent
 * as a Parcelable or serialized through Moshi or kotlinx.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class ListCorpUnPaidResult(
    val totalUnPaidAmount: Int,
    val listCorpUnPaidView: List<CorpUnPaidAdminView>? = null
) : Parcelable
