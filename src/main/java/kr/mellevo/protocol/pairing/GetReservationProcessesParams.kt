/*
 * Carries a reservation id and a process type for a reservation-process request and moves them
 * through Moshi JSON, kotlinx serialization and Android parcels. The parcel layout is two strings
 * in a fixed order: the id, then the enum constant name.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetReservationProcessesParams(
    val reservationId: String,
    val type: ReservationProcess.Type,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reservationId)
        // Storing the enum by its constant name means the writer and the reader must use the same
        // ReservationProcess.Type names.
        dest.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetReservationProcessesParams> = object : Parcelable.Creator<GetReservationProcessesParams> {
            // Reads the two strings in write order. A null string fails at !! with
            // NullPointerException, and an unknown constant name makes valueOf throw
            // IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): GetReservationProcessesParams {
                return GetReservationProcessesParams(
                    parcel.readString()!!,
                    ReservationProcess.Type.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<GetReservationProcessesParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
