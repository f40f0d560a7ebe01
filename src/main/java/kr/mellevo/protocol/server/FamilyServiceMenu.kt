/*
 * Holds one menu entry (text, two image URLs, an optional Badge, a link and a logging title) that
 * Moshi and kotlinx.serialization can read, and that Android components can pass to each other
 * through a hand-written Parcel format. writeToParcel and Creator.createFromParcel must handle the
 * same fields in the same order. An int flag placed before the badge tells the reader whether
 * badge data follows.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class FamilyServiceMenu(
    val title: String,
    val subtitle: String,
    val smallImageUrl: String,
    val largeImageUrl: String,
    val badge: Badge? = null,
    val link: String,
    val loggingTitle: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the parcel format, so reordering them without mirroring
     * createFromParcel shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(subtitle)
            writeString(smallImageUrl)
            writeString(largeImageUrl)
            // Writes 1 when a Badge follows and 0 when there is none; the reader checks this int
            // before reading any badge data.
            if (badge != null) {
                writeInt(1)
                badge.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            writeString(link)
            writeString(loggingTitle)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyServiceMenu> = Creator()
    }

    class Creator : Parcelable.Creator<FamilyServiceMenu> {
        /**
         * Each string was written non-null by writeToParcel, so the !! reads throw only on a
         * parcel that is out of step with that write order.
         */
        override fun createFromParcel(parcel: Parcel): FamilyServiceMenu {
            return FamilyServiceMenu(
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                smallImageUrl = parcel.readString()!!,
                largeImageUrl = parcel.readString()!!,
                badge = if (parcel.readInt() != 0) {
                    Badge.CREATOR.createFromParcel(parcel)
                } else null,
                link = parcel.readString()!!,
                loggingTitle = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FamilyServiceMenu?> {
            return arrayOfNulls(size)
        }
    }
}
