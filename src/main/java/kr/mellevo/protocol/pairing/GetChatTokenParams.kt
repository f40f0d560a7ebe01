/*
 * Carries no fields and acts only as a presence marker in JSON and in a Parcel. writeToParcel
 * always writes 1. createFromParcel builds a new instance when it reads a non-zero int and returns
 * null when it reads 0.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
class GetChatTokenParams : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetChatTokenParams> {

            override fun createFromParcel(parcel: Parcel): GetChatTokenParams? {
                // Reads the single int that writeToParcel puts down.
                return if (parcel.readInt() != 0) {
                    GetChatTokenParams()
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<GetChatTokenParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
