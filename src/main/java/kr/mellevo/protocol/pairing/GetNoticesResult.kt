/*
 * Holds a list of notices and a nextToken, both nullable, and moves them through Android parcels
 * by hand. writeToParcel and Creator.createFromParcel must mirror each other exactly, in this
 * order: an int flag of 1 or 0 for notices, then the count and each Notice, then a flag and the
 * token. Any change to one side must be made in the other, or later fields are read from the wrong
 * offsets.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.Notice
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetNoticesResult(
    val notices: List<Notice>? = null,
    val nextToken: StringValue? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then size and elements
        val notices = notices
        if (notices != null) {
            parcel.writeInt(1)
            parcel.writeInt(notices.size)
            for (notice in notices) {
                // Elements carry no flags of their own, so the reader depends on the count written
                // just above to know where the list ends.
                notice.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        val nextToken = nextToken
        if (nextToken != null) {
            parcel.writeInt(1)
            nextToken.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<GetNoticesResult> {
        override fun createFromParcel(parcel: Parcel): GetNoticesResult = parcel.run {
            GetNoticesResult(
                notices = if (readInt() != 0) {
                    // The count drives the loop. A count of 0 gives an empty list, which stays
                    // distinct from the null case that writes flag 0.
                    var size = readInt()
                    val list = ArrayList<Notice>(size)
                    while (size != 0) {
                        list.add(Notice.CREATOR.createFromParcel(parcel))
                        size--
                    }
                    list
                } else {
                    null
                },
                nextToken = if (readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<GetNoticesResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetNoticesResult> = Creator()
    }
}
