/*
 * Carries a page of credit summaries plus an optional continuation token, and copies it through
 * Android parcels by hand. writeToParcel writes a 1 or 0 presence flag before each nullable field.
 * Creator reads the same flags in the same order, so the two must change together.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class GetCreditSummaryResult(val summaries: List<CreditSummary>? = null, val nextToken: StringValue? = null) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        summaries?.let {
            out.writeInt(1)
            // The count tells the reader how many elements to read. An empty list writes flag 1
            // and size 0, so it comes back as an empty list, not null.
            out.writeInt(summaries.size)
            for (summary in summaries) summary.writeToParcel(out, 0)
        }?:let {
            out.writeInt(0)
        }
        nextToken?.let {
            out.writeInt(1)
            nextToken.writeToParcel(out, 0)
        }?:let {
            out.writeInt(0)
        }

    }

    class Creator : Parcelable.Creator<GetCreditSummaryResult> {
        override fun createFromParcel(`in`: Parcel) = GetCreditSummaryResult(`in`.readInt().takeIf { it != 0 }?.let {
            // Element count followed by each element's parcel data
            var size = `in`.readInt()
            val list = ArrayList<CreditSummary>(size)
            // Counts down from the written size. For example, size 2 reads two CreditSummary
            // entries and then stops, leaving the parcel at the token's flag.
            while (size != 0) {
                list.add(parcelableCreator<CreditSummary>().createFromParcel(`in`))
                size--
            }
            list
        }, `in`.run { readInt().takeIf { it != 0 } }?.let { parcelableCreator<StringValue>().createFromParcel(`in`) })
        override fun newArray(size: Int): Array<GetCreditSummaryResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField @Suppress("unused") val CREATOR: Parcelable.Creator<GetCreditSummaryResult> = Creator()
    }
}
