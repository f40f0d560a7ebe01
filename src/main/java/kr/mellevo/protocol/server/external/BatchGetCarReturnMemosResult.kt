/*
 * Holds an optional list of car return memos as a result payload for JSON or Android Parcel
 * transport. writeToParcel and Creator must stay mirror images: the reader takes the presence
 * flag, then the count, then that many memos, each rebuilt by CarReturnMemo's own creator.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.server.CarReturnMemo
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class BatchGetCarReturnMemosResult(
    val memos: List<CarReturnMemo>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1/0 marks whether the list is present, followed by its size and items
        if (memos != null) {
            parcel.writeInt(1)
            // Two memos give 1, 2, then each memo's own fields; an empty list gives 1, 0 and reads
            // back as an empty list, not null.
            parcel.writeInt(memos.size)
            for (memo in memos) {
                memo.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BatchGetCarReturnMemosResult> {
        override fun createFromParcel(parcel: Parcel): BatchGetCarReturnMemosResult {
            val memos: ArrayList<CarReturnMemo>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                memos = ArrayList(size)
                while (size != 0) {
                    // parcelableCreator finds the CREATOR of CarReturnMemo, which must consume
                    // exactly the bytes that memo.writeToParcel wrote, or every later item is
                    // misread.
                    memos.add(parcelableCreator<CarReturnMemo>().createFromParcel(parcel))
                    size--
                }
            } else {
                memos = null
            }
            return BatchGetCarReturnMemosResult(memos)
        }

        override fun newArray(size: Int): Array<BatchGetCarReturnMemosResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BatchGetCarReturnMemosResult> = Creator()
    }
}
