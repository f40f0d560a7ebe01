/*
 * Holds content made of an image URL, a title, a description and an optional StringValue link,
 * which can be parsed from JSON or passed between Android components as a Parcelable. The byte
 * layout produced by writeToParcel is read back field by field in the same order by CREATOR, so
 * the two must change together.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class ReturnCarRentalContent(
    val imageUrl: String,
    val title: String,
    val description: String,
    val link: StringValue? = null,
) : Parcelable {

    //region Parcelable

    override fun describeContents(): Int = 0

    /**
     * Writes the three strings first, then an int flag and, only when the link exists, the link's
     * own parcel data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(description)
        // Presence flag followed by the optional link
        if (link != null) {
            dest.writeInt(1)
            link.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnCarRentalContent> = object : Parcelable.Creator<ReturnCarRentalContent> {

            // Reads in write order: the !! calls throw if a string slot holds null, and the flag
            // decides whether link data follows.
            override fun createFromParcel(from: Parcel): ReturnCarRentalContent {
                return ReturnCarRentalContent(
                    imageUrl = from.readString()!!,
                    title = from.readString()!!,
                    description = from.readString()!!,
                    link = if (from.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(from) else null,
                )
            }

            override fun newArray(size: Int): Array<out ReturnCarRentalContent?> = arrayOfNulls(size)
        }
    }

    //endregion
}
