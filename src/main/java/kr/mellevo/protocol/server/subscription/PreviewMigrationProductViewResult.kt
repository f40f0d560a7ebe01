/*
 * Holds a preview of a move to a migration product: its product, order, member, card and
 * subscription regulation. Each is nullable and defaults to null, so JSON lacking any key still
 * yields an object.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import kr.mellevo.protocol.server.Member
import kr.mellevo.protocol.server.PaymentCard

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class PreviewMigrationProductViewResult(
    val product: MigrationProductView? = null,
    val order: MigrationOrderView? = null,
    val member: Member? = null,
    val card: PaymentCard? = null,
    val regulation: SubscriptionRegulation? = null,
) : Parcelable
