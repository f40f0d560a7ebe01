/*
 * Empty request parameters that still travel across Android parcels and JSON; the parcel carries a
 * single int flag and no fields.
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
class GetOldCorpParams : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<GetOldCorpParams> {
        override fun createFromParcel(`in`: Parcel): GetOldCorpParams? {
            // A zero flag yields null; writeToParcel above always writes 1, so a parcel it
            // produced always yields a new instance.
            return if (`in`.readInt() != 0) {
                GetOldCorpParams(
                )
            } else {
                null
            }
        }

        override fun newArray(size: Int): Array<GetOldCorpParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOldCorpParams> = Creator()
    }
}
