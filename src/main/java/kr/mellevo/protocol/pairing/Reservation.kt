/*
 * Models a reservation record that kotlinx.serialization, a Moshi-generated adapter and Android's
 * Parcel can all serialize. Parcel writing is done by hand in writeToParcel, and reading is done
 * by the nested Creator, which must take fields in exactly the same order. Each nullable nested
 * object is preceded by an int marker, 1 when present and 0 when absent. Enums travel as their
 * constant names.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int64Value
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.server.Member
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class Reservation(
    val id: String,
    val title: String,
    val car: Car? = null,
    val interval: Interval? = null,
    val state: State,
    val location: ReservationLocation? = null,
    val owner: Member? = null,
    val guest: Member? = null,
    val createdAt: Long,
    val returnedAt: Int64Value? = null,
    val insuranceId: String,
    val paymentState: PaymentState,
) : Parcelable {
    @KeepClassMembers
    enum class State {
        @app.annotations.MemberAnnotation UNKNOWN_STATE,
        PENDING,
        APPROVED,
        CANCELED,
        DRIVING,
        COMPLETED,
    }

    @KeepClassMembers
    enum class PaymentState {
        @app.annotations.MemberAnnotation UNKNOWN_PAYMENT_STATE,
        NONE,
        UNPAID,
        PAID,
    }

    /**
     * Fields are written in declaration order. For a null car the parcel gets only the int 0, so
     * the reader moves straight on to the interval marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        if (car != null) {
            parcel.writeInt(1)
            car.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (interval != null) {
            parcel.writeInt(1)
            interval.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Creator turns this name back into a constant with valueOf, so a name that is not in
        // State makes reading throw.
        parcel.writeString(state.name)
        if (location != null) {
            parcel.writeInt(1)
            location.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (owner != null) {
            parcel.writeInt(1)
            owner.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (guest != null) {
            parcel.writeInt(1)
            guest.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // createdAt is non-null, so it is written as a bare long with no presence marker.
        parcel.writeLong(createdAt)
        if (returnedAt != null) {
            parcel.writeInt(1)
            returnedAt.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(insuranceId)
        parcel.writeString(paymentState.name)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Reservation> {
        override fun createFromParcel(parcel: Parcel): Reservation {
            // Arguments are positional and read in the same sequence writeToParcel used. Any
            // marker other than 0 counts as present. The required strings are asserted with !!, so
            // a null string in the parcel throws instead of yielding a Reservation.
            return Reservation(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) Car.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcelableCreator<Interval>().createFromParcel(parcel) else null,
                State.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) parcelableCreator<ReservationLocation>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcelableCreator<Member>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcelableCreator<Member>().createFromParcel(parcel) else null,
                parcel.readLong(),
                if (parcel.readInt() != 0) Int64Value.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                PaymentState.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Reservation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reservation> = Creator()
    }
}
