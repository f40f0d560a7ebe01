/*
 * Holds an optional list of CarCategory values as a result and moves it across an Android Parcel
 * with a hand-written layout. writeToParcel emits a presence flag, then the list size, then each
 * CarCategory in order. Creator reads those in the same order, so the two must change together.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetEntireCarClassesResult(
    val categories: List<CarCategory>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        categories.let {
            if (it != null) {
                parcel.writeInt(1)
                // The count is written before the items so the reader knows how many CarCategory
                // entries to read; an empty list writes flag 1 and size 0 and comes back empty
                // rather than null.
                parcel.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(
                        parcel,
                        0
                    )
                }
            } else {
                parcel.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<GetEntireCarClassesResult> {
        override fun createFromParcel(parcel: Parcel): GetEntireCarClassesResult {
            return GetEntireCarClassesResult(
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt().let { size ->
                        ArrayList<CarCategory>(size).apply {
                            repeat(size) { add(CarCategory.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GetEntireCarClassesResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetEntireCarClassesResult> = Creator()
    }
}
