/*
 * Holds a car rental distance result: three required numbers and two optional Int64Value
 * timestamps. It can be written to an Android Parcel and read back. writeToParcel writes the
 * fields in declaration order and puts an int flag (1 present, 0 absent) before each optional
 * value. Creator.createFromParcel reads the same sequence, so the two methods must be changed
 * together or fields will shift.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kr.mellevo.protocol.Int64Value
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class GetCarRentalDistanceInformationResult(
    val avlDistance: Int,
    val startAt: Long,
    val endAt: Long,
    val onboardAt: Int64Value? = null,
    val returnAt: Int64Value? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(avlDistance)
        parcel.writeLong(startAt)
        parcel.writeLong(endAt)
        // Absent values still write a 0 flag, so the reader always consumes exactly one int per
        // optional field before deciding whether to read an Int64Value.
        if (onboardAt != null) {
            parcel.writeInt(1)
            onboardAt.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (returnAt != null) {
            parcel.writeInt(1)
            returnAt.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reads pass arguments positionally, so their order must match writeToParcel exactly: int,
     * long, long, then flag-guarded onboardAt and returnAt.
     */
    class Creator : Parcelable.Creator<GetCarRentalDistanceInformationResult> {
        override fun createFromParcel(parcel: Parcel): GetCarRentalDistanceInformationResult {
            // Nullable values are preceded by a presence flag
            return GetCarRentalDistanceInformationResult(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt().let { present -> if (present != 0) Int64Value.CREATOR.createFromParcel(parcel) else null },
                parcel.readInt().let { present -> if (present != 0) Int64Value.CREATOR.createFromParcel(parcel) else null }
            )
        }

        override fun newArray(size: Int): Array<GetCarRentalDistanceInformationResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCarRentalDistanceInformationResult> = Creator()
    }

}
