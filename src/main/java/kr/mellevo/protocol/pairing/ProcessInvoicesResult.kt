/*
 * Lets ProcessInvoicesResult, a class with no properties, travel in an Android Parcel.
 * writeToParcel stores a single int 1, and Creator builds a new instance when it reads a nonzero
 * int and returns null when it reads 0.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
class ProcessInvoicesResult : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This int is the only data written and is what Creator checks on the way back.
        parcel.writeInt(1)
    }
    class Creator : Parcelable.Creator<ProcessInvoicesResult> {
        override fun createFromParcel(parcel: Parcel): ProcessInvoicesResult? =
            if (parcel.readInt() != 0) ProcessInvoicesResult() else null
        override fun newArray(size: Int): Array<ProcessInvoicesResult?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessInvoicesResult> = Creator()
    }
}
