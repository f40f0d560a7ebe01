/*
 * Holds an optional PaymentCard and an optional list of CorpGroup, both null by default, in a form
 * that can be serialized to JSON and passed as a Parcelable.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

import kr.mellevo.protocol.server.PaymentCard

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class CorpCardAdminView(
    val card: PaymentCard? = null,
    val listCorpGroups: List<CorpGroup>? = null
) : Parcelable
