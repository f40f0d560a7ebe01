/*
 * Holds the payment cards response: an optional card list, null by default, and a required
 * isMemberBirthIdentified flag.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class GetPaymentCardsResult(
    val cards: List<PaymentCard>? = null,
    val isMemberBirthIdentified: Boolean,
) : Parcelable
