/*
 * Parcelable result with no state. Writing puts a single 1 into the parcel, and the CREATOR reads
 * one int back, returning a new instance when it is nonzero and null when it is zero.
 */
package kr.mellevo.protocol.server.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
class LogSmartKeyEventResult : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogSmartKeyEventResult> = object : Parcelable.Creator<LogSmartKeyEventResult> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) LogSmartKeyEventResult() else null
            override fun newArray(size: Int) = arrayOfNulls<LogSmartKeyEventResult>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(outParcel: Parcel, flags: Int) {
        outParcel.writeInt(1)
    }
}
