/*
 * Represents one payment card record that can be serialized with kotlinx.serialization, with a
 * Moshi-generated adapter, and passed between Android components as a Parcelable. The parcel
 * layout is hand-written: writeToParcel emits the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order to rebuild the card. Enums travel as
 * their names. Each nullable field is preceded by an int presence flag.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.billing.CardType
import kr.mellevo.protocol.server.billing.PaymentType
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class PaymentCard(
    val id: String,
    val name: String,
    val nickName: String,
    val type: CardType,
    val registrationDate: StringValue? = null,
    val state: PaymentCardState,
    val stateMessage: String,
    val paymentType: PaymentType,
    val mellevoCardState: MellevoCardState,
    val owner: PaymentOwner? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(nickName)
            // Enum constants are written by name and restored with valueOf, so a name that the
            // reading side does not know throws IllegalArgumentException.
            writeString(type.name)

            // Presence flag: 1 followed by the StringValue's own parcel data, or 0 alone for null.
            // The reader treats any nonzero value as present.
            if (registrationDate != null) {
                writeInt(1)
                registrationDate.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }

            writeString(state.name)
            writeString(stateMessage)
            writeString(paymentType.name)
            writeString(mellevoCardState.name)

            // Same flag scheme as registrationDate, with the owner's data nested inline after the
            // 1.
            if (owner != null) {
                writeInt(1)
                owner.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PaymentCard> {
        override fun createFromParcel(parcel: Parcel): PaymentCard {
            // Arguments are read in exactly the order writeToParcel writes them, so moving a field
            // on either side shifts every later read. The !! asserts make a null string throw
            // NullPointerException.
            return PaymentCard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                CardType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) {
                    parcelableCreator<StringValue>().createFromParcel(parcel)
                } else {
                    null
                },
                PaymentCardState.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                PaymentType.valueOf(parcel.readString()!!),
                MellevoCardState.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) {
                    parcelableCreator<PaymentOwner>().createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<PaymentCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which the Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCard> = Creator()
    }
}
