/*
 * Holds one FAQ entry (a category number plus question and answer text) and lets it travel as JSON
 * through Moshi or kotlinx.serialization, or between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must keep the same field order: an int, then two
 * strings.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class Faq(
    val categoryId: Int,
    val questionHtml: String,
    val answerHtml: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * This order is the parcel layout, and changing it without changing createFromParcel shifts
     * every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categoryId)
        dest.writeString(questionHtml)
        dest.writeString(answerHtml)
    }

    class Creator : Parcelable.Creator<Faq> {
        /**
         * The !! throws if the parcel yields a null string where text is expected.
         */
        override fun createFromParcel(parcel: Parcel) = Faq(
            categoryId = parcel.readInt(),
            questionHtml = parcel.readString()!!,
            answerHtml = parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<Faq>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Faq> = Creator()
    }
}
