/*
 * Holds one advice entry with a type, title, optional image memos and description, and carries it
 * across three formats: kotlinx serialization, a Moshi adapter and an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must use the same field order: type name, title, memo
 * presence flag, then count and memos, then description.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class ZoneAdvice(
    val type: ZoneAdviceType,
    val title: String,
    val imageMemos: List<ImageMemo>? = null,
    val description: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by name and rebuilt with valueOf, so a name that no constant matches
        // makes reading throw.
        dest.writeString(type.name)
        dest.writeString(title)
        val memos = imageMemos
        // Presence flag, then size and each element.
        if (memos != null) {
            dest.writeInt(1)
            dest.writeInt(memos.size)
            for (memo in memos) {
                // Each memo is written inline with no type header, which is why reading calls
                // ImageMemo.CREATOR directly.
                memo.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZoneAdvice> {
            override fun createFromParcel(source: Parcel): ZoneAdvice {
                return ZoneAdvice(
                    type = ZoneAdviceType.valueOf(source.readString()!!),
                    title = source.readString()!!,
                    imageMemos = if (source.readInt() != 0) {
                        val count = source.readInt()
                        val list = ArrayList<ImageMemo>(count)
                        repeat(count) {
                            list.add(ImageMemo.CREATOR.createFromParcel(source))
                        }
                        list
                    } else {
                        null
                    },
                    description = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ZoneAdvice?> = arrayOfNulls(size)
        }
    }
}
