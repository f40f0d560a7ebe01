/*
 * Holds up to three optional values (guest and owner reservation lists and a StringValue token)
 * and moves them across Android parcels, Moshi JSON and kotlinx serialization. writeToParcel
 * writes each field as an int flag followed by that value's own parcel form: the flag is 1 when
 * the value is present and 0 when it is null. CREATOR reads the fields back in the same fixed
 * order, so both sides must keep that order or every later field is misread.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class GetReservationsResult(
    val guestReservations: GuestReservationList? = null,
    val ownerReservations: OwnerReservationList? = null,
    val nextToken: StringValue? = null
) : Parcelable {
    companion object {
        @field:JvmField
        val CREATOR = object : Parcelable.Creator<GetReservationsResult> {
            // Reads a flag before each field. A 0 flag gives null and consumes nothing more, so a
            // parcel written with all three fields null is just three ints.
            override fun createFromParcel(parcel: Parcel) = GetReservationsResult(
                guestReservations = if (parcel.readInt() != 0) parcelableCreator<GuestReservationList>().createFromParcel(parcel) else null,
                ownerReservations = if (parcel.readInt() != 0) parcelableCreator<OwnerReservationList>().createFromParcel(parcel) else null,
                nextToken = if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null
            )
            override fun newArray(size: Int) = arrayOfNulls<GetReservationsResult>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            guestReservations?.also {
                writeInt(1)
                // Nested values are always written with flags 0, whatever flags were passed in.
                it.writeToParcel(dest, 0)
            } ?: kotlin.run {
                writeInt(0)
            }
            ownerReservations?.also {
                writeInt(1)
                it.writeToParcel(dest, 0)
            } ?: kotlin.run {
                writeInt(0)
            }
            nextToken?.also {
                writeInt(1)
                it.writeToParcel(dest, 0)
            } ?: kotlin.run {
                writeInt(0)
            }
        }
    }
}
