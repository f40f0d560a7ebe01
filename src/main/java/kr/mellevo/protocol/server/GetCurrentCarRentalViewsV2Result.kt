/*
 * Holds a server result with an optional list of CarRentalViewV2 items and a required uuid, and
 * carries it through an Android Parcel, Moshi and kotlinx serialization. writeToParcel and
 * CREATOR.createFromParcel must visit the same fields in the same order, because a Parcel holds
 * only a bare sequence of values with no names.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetCurrentCarRentalViewsV2Result constructor(

    val views: List<CarRentalViewV2>? = null,

    val uuid: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val viewList = views
        // A leading int flag keeps null apart from an empty list: null writes only 0, while an
        // empty list writes 1 then size 0 and reads back as an empty list.
        if (viewList == null) {
            dest.writeInt(0)
        } else {
            val list: List<CarRentalViewV2> = viewList
            dest.writeInt(1)
            // The size tells the reader how many elements follow; for two views the parcel holds
            // 1, 2, the first view's fields, the second view's fields, then uuid.
            dest.writeInt(list.size)
            for (element in list) {
                element.writeToParcel(dest, 0)
            }
        }
        dest.writeString(uuid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCurrentCarRentalViewsV2Result> =
            object : Parcelable.Creator<GetCurrentCarRentalViewsV2Result> {
                override fun newArray(size: Int): Array<GetCurrentCarRentalViewsV2Result?> = arrayOfNulls(size)

                override fun createFromParcel(
                    source: Parcel
                ) = GetCurrentCarRentalViewsV2Result(
                    views = if (source.readInt() != 0) {
                        val size = source.readInt()
                        val result: MutableList<CarRentalViewV2> = ArrayList(size)
                        for (i in 0 until size) {
                            result += parcelableCreator<CarRentalViewV2>().createFromParcel(source)
                        }
                        result
                    } else {
                        null
                    },
                    uuid = source.readString()!!
                )
            }
    }
}
