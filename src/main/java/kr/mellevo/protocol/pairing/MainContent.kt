/*
 * Carries a pairing content item's title, description, optional image and url for JSON and Android
 * Parcels. In the Parcel, the two strings come first, then a presence flag with the image data
 * only when the flag is 1, and url last. Creator reads this same sequence, so reordering either
 * side breaks the other.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.ImageFileDTO
import proguard.annotation.KeepClassMembers

/**
 * 콘텐츠 내용
 *
 * @property title 페어링 콘텐츠 대제목
 * @property description 페어링 콘텐츠 설명
 * @property image 페어링 콘텐츠 이미지
 * @property url 페어링 콘텐츠 url
 */
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class MainContent(
    val title: String,
    val description: String,
    val image: ImageFileDTO? = null,
    val url: String
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MainContent> = Creator()
    }

    class Creator : Parcelable.Creator<MainContent> {
        /**
         * Each !! throws if the parcel holds a null string for title, description or url.
         */
        override fun createFromParcel(parcel: Parcel): MainContent = MainContent(
            parcel.readString()!!, parcel.readString()!!,
            if (parcel.readInt() != 0) parcelableCreator<ImageFileDTO>().createFromParcel(parcel) else null,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<MainContent?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.run {
            // Writing 1 before the image data and a lone 0 without it tells Creator whether to
            // read an ImageFileDTO before url.
            if (image != null) {
                writeInt(1)
                image?.writeToParcel(this, 0)
            } else writeInt(0)
        }
        parcel.writeString(url)
    }
}
