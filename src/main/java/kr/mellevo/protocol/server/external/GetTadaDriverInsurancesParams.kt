/*
 * Holds the request parameters for fetching driver insurances, with three nullable fields that
 * default to null, and serializes through kotlinx, Moshi and Android Parcel. writeToParcel
 * prefixes each field with a presence flag of 1 or 0, followed by the field's own parcel data.
 * Creator reads the same flag-then-value sequence in the same order, so the two must change
 * together.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetTadaDriverInsurancesParams(
    val driverId: DriverId? = null,
    val limit: Int32Value? = null,
    val nextToken: StringValue? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is driverId, limit, nextToken. Example: with only limit set, this writes 0, then 1
     * and limit's data, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (driverId != null) {
            parcel.writeInt(1)
            driverId.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (limit != null) {
            parcel.writeInt(1)
            limit.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (nextToken != null) {
            parcel.writeInt(1)
            nextToken.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<GetTadaDriverInsurancesParams> {
        /**
         * Arguments are evaluated left to right to match the write order, and a nonzero flag means
         * the field's data follows.
         */
        override fun createFromParcel(parcel: Parcel): GetTadaDriverInsurancesParams {
            return GetTadaDriverInsurancesParams(
                if (parcel.readInt() != 0) DriverId.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Int32Value.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<GetTadaDriverInsurancesParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetTadaDriverInsurancesParams> = Creator()
    }
}
