/*
 * Parameters object with no fields that can be sent as a Parcelable or as JSON. The parcel holds
 * only a single int 1 as a presence marker. Creator builds a new instance when it reads a nonzero
 * int and returns null when it reads 0.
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
class GetCorpMyPageViewV2Params : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The marker is the only data, so the reader must consume exactly this one int.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<GetCorpMyPageViewV2Params> {
        override fun createFromParcel(source: Parcel): GetCorpMyPageViewV2Params? {
            return if (source.readInt() != 0) GetCorpMyPageViewV2Params() else null
        }

        override fun newArray(size: Int): Array<GetCorpMyPageViewV2Params?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCorpMyPageViewV2Params> = Creator()
    }
}
