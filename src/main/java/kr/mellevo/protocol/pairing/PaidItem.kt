/*
 * Holds one paid item: its type, state, name, integer amount and three optional texts that default
 * to null, in a form that Moshi, kotlinx.serialization and Android parcels can all carry.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.annotations.MemberAnnotation
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

/**
 * PaidItemJsonAdapter sets a mask bit for each of the three trailing properties that has a
 * default.
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
public data class PaidItem(
    val type: Type,
    val state: State,
    val name: String,
    val amount: Int,
    val description: StringValue? = null,
    val receiptUrl: StringValue? = null,
    val responseMessage: StringValue? = null
) : Parcelable {
    @KeepClassMembers
    public enum class Type { @MemberAnnotation UNKNOWN_TYPE, CARD, CREDIT, COUPON, DISCOUNT }
    @KeepClassMembers
    public enum class State { @MemberAnnotation UNKNOWN_STATE, PAID, FAILED, REFUNDED, REFUND_FAILED }
}
