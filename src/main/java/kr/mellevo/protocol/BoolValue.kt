/*
 * Wraps a single Boolean so it can be serialized through kotlinx.serialization, Moshi and Android
 * Parcel.
 */
package kr.mellevo.protocol

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class BoolValue(
    val value: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BoolValue> {
            override fun createFromParcel(parcel: Parcel): BoolValue {
                // Any nonzero int reads as true, so 1 and 5 both give true and only 0 gives false.
                return BoolValue(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<BoolValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as an int, 1 or 0, to match the readInt in createFromParcel.
        parcel.writeInt(if (value) 1 else 0)
    }
}
