/*
 * Carries the id of the payment card to remove, with the same Moshi, kotlinx.serialization and
 * Parcelable setup as RemoveAdditionalDriverParams.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class RemovePaymentCardParams(
    val cardId: String
) : Parcelable
