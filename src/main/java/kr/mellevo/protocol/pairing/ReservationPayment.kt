/*
 * Holds one reservation payment: its kind, its state, optional lists of charged and paid items,
 * and an optional expiry. The class can be read and written as JSON and as an Android parcel. The
 * kotlinx.serialization and Moshi annotations mark it for those libraries, but the Parcelable side
 * is written by hand. writeToParcel lays the fields out in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. Each nullable field is written as
 * an int presence flag (1 or 0) followed by its value, and each list also writes its size, so a
 * change on one side must be matched on the other.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Int64Value

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class ReservationPayment(
    val id: String,
    val type: Type,
    val chargedItems: List<ChargedItem>? = null,
    val paidItems: List<PaidItem>? = null,
    val state: State,
    val expiresAt: Int64Value? = null
) : Parcelable {

    @KeepClassMembers
    enum class Type {
        @MemberAnnotation UNKNOWN_TYPE,
        RENTAL,
        PENALTY,
        HIPASS
    }

    @KeepClassMembers
    enum class State {
        @MemberAnnotation UNKNOWN_STATE,
        REQUESTED,
        COMPLETED,
        CANCELED,
        EXPIRED,
        WILL_BE_REQUESTED,
        PAYMENT_FAILED,
        REFUNDED,
        REFUND_FAILED
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationPayment> = Creator()
    }

    class Creator : Parcelable.Creator<ReservationPayment> {

        /**
         * Reads id, type name, charged items, paid items, state name and expiry in exactly the
         * order writeToParcel wrote them. A null string where id, type or state is expected throws
         * from !!. A name that matches no enum constant makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): ReservationPayment {
            val id = parcel.readString()!!
            val type = ReservationPayment.Type.valueOf(parcel.readString()!!)

            val chargedItems =
                if (parcel.readInt() != 0) {
                    // After a nonzero flag, the next int is the element count. For example, flag 1
                    // and count 2 read two ChargedItem records one after another from the same
                    // parcel.
                    List(parcel.readInt()) {
                        parcelableCreator<ChargedItem>().createFromParcel(parcel)
                    }
                } else {
                    null
                }
            val paidItems =
                if (parcel.readInt() != 0) {
                    List(parcel.readInt()) {
                        parcelableCreator<PaidItem>().createFromParcel(parcel)
                    }
                } else {
                    null
                }
            val state = ReservationPayment.State.valueOf(parcel.readString()!!)
            val expiresAt = if (parcel.readInt() != 0) {
                Int64Value.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            return ReservationPayment(
                id,
                type,
                chargedItems,
                paidItems,
                state,
                expiresAt
            )
        }

        override fun newArray(size: Int): Array<ReservationPayment?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int =  0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Enum constants are written by name, so renaming or removing a constant breaks reading
        // parcels that hold the old name, while reordering constants does not.
        dest.writeString(type.name)
        if (chargedItems != null) {
            dest.writeInt(1)
            dest.writeInt(chargedItems.size)
            for (item in chargedItems) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        if (paidItems != null) {
            dest.writeInt(1)
            dest.writeInt(paidItems.size)
            for (item in paidItems) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(state.name)
        if (expiresAt != null) {
            dest.writeInt(1)
            expiresAt.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
}
