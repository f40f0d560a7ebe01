/*
 * A Parcelable with no fields. writeToParcel writes only the int 1. CREATOR reads that int back
 * and builds a new instance when it is nonzero, or returns null when it is 0.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
class CreateCorpDropRequestParams : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This single int is the whole parcel, so createFromParcel must read exactly one int.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateCorpDropRequestParams> {
            override fun createFromParcel(parcel: Parcel): CreateCorpDropRequestParams? {
                return if (parcel.readInt() != 0) CreateCorpDropRequestParams()
                    else null
            }

            override fun newArray(size: Int) = arrayOfNulls<CreateCorpDropRequestParams>(size)
        }
    }
}
