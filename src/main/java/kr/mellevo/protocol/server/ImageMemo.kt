/*
 * Pairs an optional ImageFileDTO with a required memo string and carries them across Parcels. The
 * image is written as a presence int, followed by its own parcel data only when present, and then
 * the memo. The Parcel constructor reads these back in that same order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.ImageFileDTO

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class ImageMemo constructor(
    val image: ImageFileDTO? = null,
    val memo: String
): Parcelable {
    /**
     * readString()!! fails on a null string, so this relies on memo having been written non-null.
     */
    constructor(parcel: Parcel): this(
        image = (if ((parcel.readInt() != 0)) parcelableCreator<ImageFileDTO>().createFromParcel(parcel) else null),
        memo = parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block returns the Unit from writeToParcel, so the ?: branch writes 0 only when
        // image is null.
        image?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(memo)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ImageMemo> {
            override fun createFromParcel(parcel: Parcel) = ImageMemo(parcel)
            override fun newArray(size: Int): Array<ImageMemo?> = arrayOfNulls(size)
        }
    }
}
