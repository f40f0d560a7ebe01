/*
 * Holds the total additional price, as an Int, returned after editing a car rental. The value
 * travels in an Android Parcel or, through the Moshi and kotlinx annotations, as JSON.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class EditCarRentalResult(
    val totalAdditionalPrice: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditCarRentalResult> {
            override fun createFromParcel(parcel: Parcel): EditCarRentalResult {
                return EditCarRentalResult(parcel)
            }

            override fun newArray(size: Int): Array<EditCarRentalResult?> {
                return arrayOfNulls<EditCarRentalResult?>(size)
            }
        }
    }

    /**
     * The parcel holds only this one int, so the read here pairs directly with the single writeInt
     * in writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        totalAdditionalPrice = parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalAdditionalPrice)
    }
}
