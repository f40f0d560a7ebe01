/*
 * Wraps an optional Faq as the response to a FAQ lookup, and writes an int presence flag before
 * the Faq in the parcel so createFromParcel can rebuild a null.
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
data class GetFaqResult(
    val faq: Faq? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (faq != null) {
            // Flag 1 tells createFromParcel to read a Faq next, and flag 0 means nothing follows.
            parcel.writeInt(1)
            faq.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetFaqResult> {
        override fun createFromParcel(parcel: Parcel): GetFaqResult {
            return GetFaqResult(
                if (parcel.readInt() != 0) {
                    Faq.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<GetFaqResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetFaqResult> = Creator()
    }
}
