/*
 * Holds a single integer invoiceId as request parameters, serializable through Moshi,
 * kotlinx.serialization and Android Parcel alike.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetInvoicePdfTemplateParams(
    val invoiceId: Int
) : Parcelable
