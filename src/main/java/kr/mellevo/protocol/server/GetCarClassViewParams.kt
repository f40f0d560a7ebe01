/*
 * Pairs an optional class id and an optional car id, both StringValue, for JSON and Android Parcel
 * transport. Each Parcel field is a presence int followed, when it is 1, by the StringValue body.
 * The Creator reads the same sequence back, so a field added to one side must also be added to the
 * other.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.StringValue

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetCarClassViewParams(
        val classId: StringValue? = null,
        val carId: StringValue? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        classId.also { parcel.writeInt(if (it != null) 1 else 0) }?.writeToParcel(parcel, 0)
        carId.also { parcel.writeInt(if (it != null) 1 else 0) }?.writeToParcel(parcel, 0)
    }

    class Creator : Parcelable.Creator<GetCarClassViewParams> {
        override fun createFromParcel(parcel: Parcel): GetCarClassViewParams {
            return GetCarClassViewParams(
                    parcel.readInt().let { if (it != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null },
                    parcel.readInt().let { if (it != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null }
            )
        }

        override fun newArray(size: Int): Array<GetCarClassViewParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCarClassViewParams> = Creator()
    }
}
