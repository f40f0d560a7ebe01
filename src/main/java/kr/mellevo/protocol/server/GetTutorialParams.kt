/*
 * An empty parameter object that can cross process boundaries as a Parcelable; it carries no data,
 * so the Parcel form is just a marker int that the Creator checks to choose between null and a
 * fresh instance.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class GetTutorialParams() : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 so createFromParcel builds a new instance; only a 0 read there yields null.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<GetTutorialParams?> {
        override fun createFromParcel(parcel: Parcel): GetTutorialParams? {
            return when (parcel.readInt()) {
                0 -> null
                else -> GetTutorialParams()
            }
        }
        override fun newArray(size: Int): Array<GetTutorialParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GetTutorialParams?> = Creator()
    }
}
