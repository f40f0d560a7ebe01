/*
 * Carries two required string IDs, one for a member and one for a card, for kotlinx serialization,
 * Moshi and Android parceling.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class SetDefaultPaymentCardParams(
  val memberId: String,
  val cardId: String
) : Parcelable
