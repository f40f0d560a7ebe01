/*
 * Wraps an optional CarReturnMemo, which defaults to null. The wrapper can travel as JSON through
 * its Moshi adapter, through kotlinx serialization, or as an Android Parcel.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.server.CarReturnMemo

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetCarReturnMemoResult(
    val memo: CarReturnMemo? = null,
) : Parcelable {

    /**
     * Writes a presence flag before the memo: 1 followed by the memo's own parcel data, or only 0
     * when memo is null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val memo = this.memo
        if (memo != null) {
            parcel.writeInt(1)
            memo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetCarReturnMemoResult> {
        override fun createFromParcel(parcel: Parcel): GetCarReturnMemoResult {
            // Reads the flag first. Any nonzero value means memo data follows, and CarReturnMemo's
            // parcel creator rebuilds it; 0 gives a null memo.
            return GetCarReturnMemoResult(
                if (parcel.readInt() != 0) parcelableCreator<CarReturnMemo>().createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<GetCarReturnMemoResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCarReturnMemoResult> = Creator()
    }
}
