/*
 * Holds the request parameters for fetching insurance options and writes them to a Parcel by hand,
 * with a Creator that reads the same fields back in the same order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetInsuranceOptionsParams(

    val itinerary: Itinerary? = null,

    val ignoreIntervalErrors: Boolean

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag precedes the itinerary so the reader knows whether to parse one;
        // createFromParcel must read the flag, the itinerary, then the boolean, in this order.
        if (itinerary != null) {
            parcel.writeInt(1)
            itinerary.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // Stored as 1 for true; the reader treats any non-zero value as true.
        parcel.writeInt(if (ignoreIntervalErrors) 1 else 0)
    }

    class Creator : Parcelable.Creator<GetInsuranceOptionsParams> {
        override fun createFromParcel(`in`: Parcel): GetInsuranceOptionsParams {
            return GetInsuranceOptionsParams(
                if (`in`.readInt() != 0) parcelableCreator<kr.mellevo.protocol.server.Itinerary>().createFromParcel(`in`) else null,
                `in`.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<GetInsuranceOptionsParams?>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetInsuranceOptionsParams> = Creator()
    }
}
