/*
 * Wraps an optional Result for JSON and Android parcel transport, and result defaults to null when
 * it is not given.
 */
package kr.mellevo.protocol.server.internal

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class ExpireRequestResult(
    val result: Result? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 marker is written before the body so the reader can tell a present result from
        // a null one. Inside apply, the Result writes itself.
        result?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: run { parcel.writeInt(0) }
    }

    class Creator : Parcelable.Creator<ExpireRequestResult> {
        override fun createFromParcel(parcel: Parcel): ExpireRequestResult {
            // A marker of 0 gives null. Any other marker value reads a Result through its
            // parcelable creator.
            return ExpireRequestResult((if (parcel.readInt() == 0) null else parcelableCreator<Result>().createFromParcel(parcel)))
        }

        override fun newArray(size: Int): Array<ExpireRequestResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpireRequestResult> = Creator()
    }
}
