/*
 * Carries an optional Itinerary so it can be sent as an Android Parcel, as Moshi JSON or through
 * kotlinx serialization. writeToParcel puts an int presence flag before the nested itinerary, and
 * Creator must read them back in that order.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class ReserveCarRentalV2Params(
    val itinerary: Itinerary? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Encoding example: null becomes the single int 0, while a present itinerary becomes 1
        // followed by its own parcel data.
        if (itinerary != null) {
            parcel.writeInt(1)
            itinerary.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReserveCarRentalV2Params> {
        override fun createFromParcel(parcel: Parcel): ReserveCarRentalV2Params {
            return ReserveCarRentalV2Params(
                if (parcel.readInt() != 0) parcelableCreator<Itinerary>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ReserveCarRentalV2Params?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReserveCarRentalV2Params> = Creator()
    }
}
