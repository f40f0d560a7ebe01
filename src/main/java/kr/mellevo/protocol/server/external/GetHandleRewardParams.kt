/*
 * Carries an optional interval and an optional handle as a request payload, usable with Moshi,
 * kotlinx.serialization and Android Parcel. In a parcel, each field is a presence flag of 1 or 0,
 * followed by the field's own parcel form only when the flag is 1. The Creator reads fields back
 * in the order writeToParcel wrote them, so the two must change together.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.Interval

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetHandleRewardParams(
    // description: 이동일시정보
    val interval: Interval? = null,
    // description: 이동정보
    val handle: Itinerary.Handle? = null
) : Parcelable {
    /**
     * Reads interval first, then handle, matching writeToParcel; a 0 flag gives null and reads
     * nothing more for that field.
     */
    class Creator : Parcelable.Creator<GetHandleRewardParams> {
        override fun createFromParcel(parcel: Parcel): GetHandleRewardParams {
            return GetHandleRewardParams(
                interval = parcel.run { if (readInt() == 0) null else parcelableCreator<Interval>().createFromParcel(this) },
                handle = parcel.run { if (readInt() == 0) null else parcelableCreator<Itinerary.Handle>().createFromParcel(this) }
            )
        }

        override fun newArray(size: Int): Array<GetHandleRewardParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetHandleRewardParams> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel; nested objects are written with flags 0, not
     * with the flags passed in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        interval?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        handle?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }
}
