/*
 * Carries the optional paging and state-filter arguments of a reservation query, in a form that
 * converts to JSON and can be passed through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must mirror each other: for each field, in the order limit, nextToken,
 * states, an int flag is written (0 means null, 1 means a value follows) and then the value.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class GetReservationsParams(
    val limit: Int32Value? = null,
    val nextToken: StringValue? = null,
    val states: List<Reservation.State>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null field costs only the single 0 flag, so the reader must check the flag before
        // reading any value.
        if (limit == null) dest.writeInt(0) else {
            dest.writeInt(1)
            limit.writeToParcel(dest, 0)
        }
        if (nextToken == null) dest.writeInt(0) else {
            dest.writeInt(1)
            nextToken.writeToParcel(dest, 0)
        }
        if (states == null) dest.writeInt(0)
        else {
            // presence flag, then element count, then each state by name
            dest.writeInt(1)
            // The count goes first so the reader can size its list and know how many strings to
            // consume.
            dest.writeInt(states.size)
            for (state in states) {
                // States travel by enum name, so renaming a constant breaks reading of parcels
                // written under the old name.
                dest.writeString(state.name)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetReservationsParams> = Creator()
    }

    class Creator : Parcelable.Creator<GetReservationsParams> {
        override fun createFromParcel(parcel: Parcel): GetReservationsParams = GetReservationsParams(
            limit = parcel.readInt().let { if (it == 0) null else Int32Value.CREATOR.createFromParcel(parcel) },
            nextToken = parcel.readInt().let { if (it == 0) null else parcelableCreator<StringValue>().createFromParcel(parcel) },
            states = parcel.readInt().let {
                // After a flag of 1, the reader takes the element count, then exactly that many
                // names.
                if (it == 0) null else parcel.readInt().let { size ->
                    ArrayList<Reservation.State>(size).apply {
                        // valueOf throws on a name with no matching constant, and the !! throws if
                        // a null string was read.
                        repeat(size) { add(Reservation.State.valueOf(parcel.readString()!!)) }
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<GetReservationsParams?> = Array(size) { null }
    }
}
