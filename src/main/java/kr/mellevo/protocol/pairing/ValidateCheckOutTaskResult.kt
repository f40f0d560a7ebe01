/*
 * Holds a single enabled flag and passes it through Android Parcels as one int, with annotations
 * for Moshi and kotlinx serialization.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class ValidateCheckOutTaskResult(
    val enabled: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and createFromParcel reads any nonzero int back as true.
        parcel.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ValidateCheckOutTaskResult> {

            override fun createFromParcel(parcel: Parcel) =
                    ValidateCheckOutTaskResult(parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<ValidateCheckOutTaskResult>(size)
        }
    }
}
