/*
 * A field-less result type that can pass through an Android Parcel and be handled by Moshi and
 * kotlinx.serialization. writeToParcel emits a single marker int of 1, and Creator turns a nonzero
 * marker into a fresh instance and a zero marker into null.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
class AddCarRentalExtendResult : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<AddCarRentalExtendResult> {
        override fun createFromParcel(parcel: Parcel): AddCarRentalExtendResult? {
            // Only the marker int is read, so it must stay the sole value writeToParcel writes.
            return if (parcel.readInt() != 0) AddCarRentalExtendResult() else null
        }

        override fun newArray(size: Int): Array<AddCarRentalExtendResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AddCarRentalExtendResult> = AddCarRentalExtendResult.Creator()

    }

}
