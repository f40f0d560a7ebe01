/*
 * Holds one income line (a typed category, name, integer amount and optional description) and lets
 * it be passed as a Parcelable or read and written as JSON. writeToParcel and the nested Creator
 * must use the same field order: the type's name, the name, the amount, then a presence flag,
 * followed by the description only when the flag is 1.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.StringValue

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class IncomeItem(
    val type: Type,
    val name: String,
    val amount: Int,
    val description: StringValue? = null
) : Parcelable {
    @KeepClassMembers
    enum class Type {
        @app.annotations.MemberAnnotation
        UNKNOWN_TYPE,

        /**
         * 게스트 이용 요금
         */
        GUEST_RENTAL_FEE,

        /**
         * 게스트 페널티 요금
         */
        GUEST_RENTAL_PENALTY,

        /**
         * 관리비 예치금
         */
        ADMIN_DEPOSIT,

        /**
         * 청구금 예치금
         */
        INVOICE_ITEM_DEPOSIT,
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Stored as the constant's name; createFromParcel restores it with valueOf, which throws
        // for any name not declared in Type.
        parcel.writeString(type.name)
        parcel.writeString(name)
        parcel.writeInt(amount)
        // A 1 or 0 marker is written first because the reader cannot otherwise tell whether
        // description bytes follow.
        description?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<IncomeItem> {
        override fun createFromParcel(parcel: Parcel): IncomeItem {
            return IncomeItem(
                type = Type.valueOf(parcel.readString()!!),
                name = parcel.readString()!!,
                amount = parcel.readInt(),
                description = if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<IncomeItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android's parcelling looks up
         * the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IncomeItem> = Creator()
    }
}
