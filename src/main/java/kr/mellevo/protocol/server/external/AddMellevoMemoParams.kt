/*
 * Carries the inputs for adding a memo, a required MemoTable and an optional MellevoMemo, in a
 * form usable by Moshi, kotlinx.serialization and an Android Parcel. The Parcel reading in CREATOR
 * must mirror writeToParcel exactly: first the enum constant's name as a string, then an int
 * presence flag, then the memo's own parcel form only when the flag is 1.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class AddMellevoMemoParams(
    val memoTable: MemoTable,
    val mellevoMemo: MellevoMemo? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memoTable.name)
        // Presence flag followed by the memo itself, if any
        if (mellevoMemo != null) {
            parcel.writeInt(1)
            mellevoMemo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddMellevoMemoParams> {
            override fun createFromParcel(parcel: Parcel): AddMellevoMemoParams {
                // Reads fields in the order writeToParcel wrote them; a name matching no MemoTable
                // constant makes valueOf throw.
                return AddMellevoMemoParams(
                    java.lang.Enum.valueOf(MemoTable::class.java, parcel.readString()!!),
                    if (parcel.readInt() != 0) MellevoMemo.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<AddMellevoMemoParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
