/*
 * Implements Parcelable by hand for a class with no properties, writing only a presence flag that
 * CREATOR reads back.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class GetCarProductLightParams : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This flag is the only data written, and createFromParcel checks it.
        parcel.writeInt(1)
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCarProductLightParams> = object : Parcelable.Creator<GetCarProductLightParams> {
            override fun createFromParcel(parcel: Parcel): GetCarProductLightParams? {
                // A zero flag yields null; any non-zero value builds a fresh instance.
                return if (parcel.readInt() != 0) GetCarProductLightParams() else null
            }

            override fun newArray(size: Int): Array<GetCarProductLightParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
