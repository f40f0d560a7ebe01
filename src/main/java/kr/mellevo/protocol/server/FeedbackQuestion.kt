/*
 * Holds a feedback question's id and title and lets it move as JSON through Moshi or
 * kotlinx.serialization, or between Android components as a Parcelable.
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
data class FeedbackQuestion(
    val id: String,
    val title: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes id and then title, and createFromParcel reads them back in that same order. Its !!
     * throws if either string comes back null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
    }

    class Creator : Parcelable.Creator<FeedbackQuestion> {
        override fun createFromParcel(parcel: Parcel) = FeedbackQuestion(
            id = parcel.readString()!!,
            title = parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<FeedbackQuestion>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackQuestion> = Creator()
    }
}
