/*
 * Represents a parameter object with no fields, made parcelable and serializable so it can travel
 * as an empty request. Its parcel form is a single int: writeToParcel writes 1, and
 * createFromParcel returns a new instance for any nonzero int and null for 0.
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
class GetCuratedMainInfoParams() : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCuratedMainInfoParams> = object : Parcelable.Creator<GetCuratedMainInfoParams> {
            override fun createFromParcel(source: Parcel): GetCuratedMainInfoParams? {
                // Reading consumes exactly the one int that was written, keeping any later parcel
                // data aligned.
                return if (source.readInt() != 0) GetCuratedMainInfoParams() else null
            }
            override fun newArray(size: Int): Array<GetCuratedMainInfoParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
