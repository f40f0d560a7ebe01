/*
 * Holds one notice with an HTML title, an HTML body and a creation time, usable with Moshi,
 * kotlinx.serialization and Android Parcel. Writing to a Parcel and reading back through the
 * Creator must follow the same field order.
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
data class Notice(
    val id: Int,
    val titleHtml: String,
    val contentHtml: String,
    val createdAt: Long
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The order id, title, content, createdAt must match createFromParcel exactly, because
            // Parcel fields are read back by position.
            writeInt(id)
            writeString(titleHtml)
            writeString(contentHtml)
            writeLong(createdAt)
        }
    }

    class Creator : Parcelable.Creator<Notice> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The !! throws NullPointerException if a null string comes back from the parcel.
            Notice(id = readInt(),
                titleHtml = readString()!!,
                contentHtml = readString()!!,
                createdAt = readLong()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Notice>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notice> = Creator()
    }
}
