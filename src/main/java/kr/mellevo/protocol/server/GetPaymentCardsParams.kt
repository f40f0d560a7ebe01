/*
 * Carries the request options for fetching payment cards: a single optional useBusinessProfile
 * value, null unless given.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kr.mellevo.protocol.BoolValue
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class GetPaymentCardsParams(
    val useBusinessProfile: BoolValue? = null,
) : Parcelable
