/*
 * Holds one corporate membership purchase that can be serialized with Moshi or
 * kotlinx.serialization and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: both handle the fields in one fixed order, and
 * each nullable field is preceded by an int flag, 1 for present and 0 for null. Adding, removing
 * or reordering a field means changing both sides together.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable

import app.annotations.MemberAnnotation

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.LocalDateRange
import kr.mellevo.protocol.StringValue

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class CorpMembershipPurchase(
    val id: String,
    val range: LocalDateRange? = null,
    val lastPaidAt: Long,
    val paymentDay: Int, // 매월 결재일 "일"에 해당되는 숫자
    val discountRate: Int, // 멤버십 할인률
    val state: State,
    val paidState: PaidState,
    val cardId: StringValue? = null,
    val product: CorpMembershipProduct? = null,
) : Parcelable {

    @KeepClassMembers
    enum class State {
        @MemberAnnotation
        UNKNOWN_STATE,
        ACTIVE,
        INACTIVE,
        INACTIVE_WAIT,
    }

    @KeepClassMembers
    enum class PaidState {
        @MemberAnnotation
        UNKNOWN_PAID_STATE,
        PAID,
        UNPAID,
        LONGTERM_UNPAID,
        FAILED,
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CorpMembershipPurchase> = object : Parcelable.Creator<CorpMembershipPurchase> {
            // Reads the fields in exactly the order writeToParcel writes them. The enums are
            // rebuilt with valueOf from the stored name, so a name that matches no constant throws
            // IllegalArgumentException, and a null id or enum string throws NullPointerException
            // through the !! operator.
            override fun createFromParcel(input: Parcel): CorpMembershipPurchase = CorpMembershipPurchase(
                id = input.readString()!!,
                range = if (input.readInt() != 0) parcelableCreator<LocalDateRange>().createFromParcel(input) else null,
                lastPaidAt = input.readLong(),
                paymentDay = input.readInt(),
                discountRate = input.readInt(),
                state = CorpMembershipPurchase.State.valueOf(input.readString()!!),
                paidState = CorpMembershipPurchase.PaidState.valueOf(input.readString()!!),
                cardId = if (input.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(input) else null,
                product = if (input.readInt() != 0) CorpMembershipProduct.CREATOR.createFromParcel(input) else null,
            )

            override fun newArray(size: Int): Array<CorpMembershipPurchase?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A null range writes only 0. A present range writes 1, followed by the range's own
        // fields, which createFromParcel reads back with LocalDateRange's creator.
        range?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeLong(lastPaidAt)
        parcel.writeInt(paymentDay)
        parcel.writeInt(discountRate)
        // Enums are written by name rather than by ordinal, so reordering the constants does not
        // change how parcels decode.
        parcel.writeString(state.name)
        parcel.writeString(paidState.name)
        cardId?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        product?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
