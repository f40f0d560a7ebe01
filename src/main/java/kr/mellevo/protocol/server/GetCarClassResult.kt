/*
 * Holds an optional car class and an optional duration range, and can be carried as JSON through
 * Moshi or kotlinx.serialization, or inside an Android Parcel. writeToParcel puts a presence int
 * before each field, and the nested Creator reads them back in the same order, so the two must
 * change together.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import kr.mellevo.protocol.LongRange

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetCarClassResult(
        val carClass: CarClass? = null,
        val durationRange: LongRange? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the car class body, or only 0 when it is null. The nested object
        // always gets flags 0, whatever flags were passed in.
        carClass.also { parcel.writeInt(if (it != null) 1 else 0) }?.writeToParcel(parcel, 0)
        durationRange.also { parcel.writeInt(if (it != null) 1 else 0) }?.writeToParcel(parcel, 0)
    }

    class Creator : Parcelable.Creator<GetCarClassResult> {
        override fun createFromParcel(parcel: Parcel): GetCarClassResult {
            return GetCarClassResult(
                    parcel.readInt().let { if (it != 0) CarClass.CREATOR.createFromParcel(parcel) else null },
                    parcel.readInt().let { if (it != 0) LongRange.CREATOR.createFromParcel(parcel) else null }
            )
        }

        override fun newArray(size: Int): Array<GetCarClassResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCarClassResult> = Creator()
    }
}
