/*
 * Holds a reward's image URL, tag and title, and lets Android pass it through a Parcel as three
 * strings in a fixed order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class RentalReward(
    val imageUrl: String,
    val tag: String,
    val title: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads in this same order, so the two methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(tag)
        parcel.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RentalReward> = Creator()
    }

    class Creator: Parcelable.Creator<RentalReward> {

        override fun createFromParcel(parcel: Parcel): RentalReward {
            return RentalReward(
                imageUrl = parcel.readString()!!,
                tag = parcel.readString()!!,
                title = parcel.readString()!!
            )
        }


        override fun newArray(size: Int): Array<RentalReward?> {
            return arrayOfNulls(size)
        }
    }
}
