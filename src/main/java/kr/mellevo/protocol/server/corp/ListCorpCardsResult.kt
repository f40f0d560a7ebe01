/*
 * Holds an optional PaymentCard list that defaults to null, annotated for Parcelable, kotlinx
 * serialization, Moshi adapter generation and ProGuard member keeping.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.server.PaymentCard
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
public data class ListCorpCardsResult(
  public val listCards: List<PaymentCard>? = null,
) : Parcelable
