/*
 * Carries one required car id as parameters and writes it to a parcel as a single string. Creator
 * reads that string back from the same position and asserts that it is non-null, so a null read
 * fails with a NullPointerException.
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
data class GetOwnerCarAllocationsParams(
    val carId: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(carId)
    }

    class Creator : Parcelable.Creator<GetOwnerCarAllocationsParams> {
        override fun createFromParcel(parcel: Parcel): GetOwnerCarAllocationsParams = parcel.run {
            GetOwnerCarAllocationsParams(
                carId = readString()!!,
            )
        }

        override fun newArray(size: Int): Array<GetOwnerCarAllocationsParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOwnerCarAllocationsParams> = Creator()
    }
}
