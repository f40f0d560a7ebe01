/*
 * Holds the optional corp returned by a corp lookup and moves it across Android parcels and JSON.
 * writeToParcel writes an int presence flag followed by the corp's own parcel data, and Creator
 * must read them back in that same order.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetCorpResult(
        val corp: Corp? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells whether a corp follows.
        val corp = this.corp
        if (corp != null) {
            parcel.writeInt(1)
            corp.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<GetCorpResult> {
        /**
         * The flag is read first: zero gives a null corp without reading further, and any other
         * value hands the rest of the parcel to Corp.CREATOR.
         */
        override fun createFromParcel(`in`: Parcel): GetCorpResult {
            return GetCorpResult(
                    if (`in`.readInt() != 0) Corp.CREATOR.createFromParcel(`in`) else null
            )
        }

        override fun newArray(size: Int): Array<GetCorpResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCorpResult> = Creator()
    }
}
