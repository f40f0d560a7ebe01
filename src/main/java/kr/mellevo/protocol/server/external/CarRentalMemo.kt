/*
 * Holds a memo text tied to a rental id, and moves it across Android parcels by writing and
 * reading its three strings in the same fixed order.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class CarRentalMemo(
    val id: String,
    val carRentalId: String,
    val memo: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The writes go id, carRentalId, memo, which must match the reads in createFromParcel, because
     * parcel values are read back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(carRentalId)
        writeString(memo)
    }

    class Creator : Parcelable.Creator<CarRentalMemo> {
        /**
         * Each read uses !!, so a null string in the parcel throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel): CarRentalMemo = CarRentalMemo(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )
        override fun newArray(size: Int): Array<CarRentalMemo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarRentalMemo> = Creator()
    }

}
