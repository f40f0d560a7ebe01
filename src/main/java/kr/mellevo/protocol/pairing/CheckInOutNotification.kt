/*
 * Represents a check-in or check-out notification for a reservation, carrying whether it is
 * enabled and a numeric enabledAt value, and is set up for kotlinx.serialization, Moshi and
 * Android Parcel. Parcel support is hand-written: writeToParcel puts the four fields in a fixed
 * order and Creator reads them back in that same order, exposed to Android through CREATOR.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import app.annotations.MemberAnnotation

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
public data class CheckInOutNotification(
    val type: Type,
    val reservationId: String,
    val enabled: Boolean,
    val enabledAt: Long,
) : Parcelable {

    @KeepClassMembers
    public enum class Type {
        @MemberAnnotation UNKNOWN_TYPE,
        CHECK_IN,
        CHECK_OUT,
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly, because a Parcel has no field names
     * and is read back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stores the enum by name, so renaming a constant breaks reading older parcels, since
        // valueOf throws IllegalArgumentException for an unknown name.
        dest.writeString(type.name)
        dest.writeString(reservationId)
        // Encoded as 1 or 0 and decoded as "not zero", so enabled=true round-trips as 1 and back
        // to true.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeLong(enabledAt)
    }

    public class Creator : Parcelable.Creator<CheckInOutNotification> {
        /**
         * The !! calls throw NullPointerException if the parcel holds a null string where type or
         * reservationId is expected.
         */
        override fun createFromParcel(parcel: Parcel) = CheckInOutNotification(
            type = Type.valueOf(parcel.readString()!!),
            reservationId = parcel.readString()!!,
            enabled = parcel.readInt() != 0,
            enabledAt = parcel.readLong(),
        )

        override fun newArray(size: Int): Array<CheckInOutNotification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<CheckInOutNotification> = Creator()
    }
}
