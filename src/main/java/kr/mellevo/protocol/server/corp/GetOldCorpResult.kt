/*
 * Wraps an optional OldCorp result for parcel and JSON transport. writeToParcel emits an int
 * presence flag followed by the OldCorp's own parcel data, and Creator must read them in that
 * order.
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
data class GetOldCorpResult(
        val corp: OldCorp? = null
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

    class Creator : Parcelable.Creator<GetOldCorpResult> {
        override fun createFromParcel(`in`: Parcel): GetOldCorpResult {
            // Any nonzero flag means OldCorp data follows and is read by OldCorp.CREATOR; zero
            // gives a null corp without reading further.
            return GetOldCorpResult(
                    if (`in`.readInt() != 0) OldCorp.CREATOR.createFromParcel(`in`) else null
            )
        }

        override fun newArray(size: Int): Array<GetOldCorpResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOldCorpResult> = Creator()
    }
}
