/*
 * Holds one car rental banner's text, deep link and optional discount and ad image, and moves it
 * between processes through Android's Parcel. Both JSON adapters read and write it through the
 * constructor and properties. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order, with an int presence flag before each optional value. Any field added or
 * reordered in one must be mirrored in the other.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.ImageFileDTO
import kr.mellevo.protocol.Int32Value
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class CarRentalBanner(
    val title: String,
    val description: String,
    val deepLink: String,
    val discountPrice: Int32Value? = null,
    val adImage: ImageFileDTO? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The three strings are written in order, then each optional value follows an int flag: 1 plus
     * its own parcel data, or 0 alone.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(deepLink)
        discountPrice.let {
            if (it != null) {
                dest.writeInt(1); it.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }
        // This is the same flag scheme as discountPrice, so a reader that skips the flag would
        // misread adImage's bytes.
        adImage.let {
            if (it != null) {
                dest.writeInt(1); it.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarRentalBanner> =
            object : Parcelable.Creator<CarRentalBanner> {
                // Reads fields in writeToParcel's order, and the !! throws if a string slot holds
                // null. A flag of 0 yields null without consuming more data, while any other value
                // delegates to the nested type's creator. For example, flags 0 then 1 give a null
                // discountPrice and a parsed adImage.
                override fun createFromParcel(src: Parcel): CarRentalBanner {
                    return CarRentalBanner(
                        title = src.readString()!!,
                        description = src.readString()!!,
                        deepLink = src.readString()!!,
                        discountPrice = (if (src.readInt() == 0) null else Int32Value.CREATOR.createFromParcel(
                            src
                        )),
                        adImage = (if (src.readInt() == 0) null else parcelableCreator<ImageFileDTO>().createFromParcel(
                            src
                        ))
                    )
                }

                // Returns an empty array of the requested length, as Parcelable.Creator requires
                // for typed array unmarshalling.
                override fun newArray(size: Int): Array<CarRentalBanner?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
