/*
 * Holds a registered payment card and carries it as JSON through a generated Moshi adapter,
 * through kotlinx serialization, or through an Android Parcel. The Parcel path is hand-written.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order,
 * because a parcel carries no field names.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.StringValue

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class PaymentCard(
    /** 카드 식별자. */
    val id: String,
    val name: String,
    /** 카드 별칭. */
    val nickName: String,
    /** 카드 종류. */
    val type: Type,
    /** 카드 등록 날짜. */
    val registrationDate: StringValue? = null,
    /** 결제 카드 상태 */
    val state: State,
    val paymentType: PaymentType
) : Parcelable {
    @KeepClassMembers
    enum class Type {
        @MemberAnnotation
        UNKNOWN_TYPE,
        /** 개인 */
        INDIVIDUAL,
        /** 법인 */
        CORPORATION,
    }

    @KeepClassMembers
    enum class State {
        @MemberAnnotation
        UNAPPROVED,
        APPROVED,
        HOLD,
    }

    @KeepClassMembers
    enum class PaymentType {
        @MemberAnnotation
        UNKNOWN_PAYMENT_TYPE,
        CARD,
        NAVER_PAY,
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * Enums are written by constant name, so renaming a constant makes parcels written under the
     * old name unreadable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(nickName)
        dest.writeString(type.name)
        // Presence flag followed by the value, if any
        if (registrationDate != null) {
            // A 1 tells the reader that StringValue data follows. A 0 means null, and nothing more
            // is written for the date.
            dest.writeInt(1)
            registrationDate.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(state.name)
        dest.writeString(paymentType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentCard> {
            // Reads in the exact write order. valueOf throws if a stored enum name no longer
            // exists, and each !! throws if a string came back null.
            override fun createFromParcel(parcel: Parcel) = PaymentCard(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                nickName = parcel.readString()!!,
                type = Type.valueOf(parcel.readString()!!),
                registrationDate = if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null,
                state = State.valueOf(parcel.readString()!!),
                paymentType = PaymentType.valueOf(parcel.readString()!!)
            )
            override fun newArray(size: Int) = arrayOfNulls<PaymentCard>(size)
        }
    }
}
