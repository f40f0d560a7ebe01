/*
 * Carries a memberId and recurrentId pair that can move as JSON through Moshi or
 * kotlinx.serialization, and between Android components as a parcel. writeToParcel and
 * Creator.createFromParcel must stay in step, since both handle memberId first and then
 * recurrentId.
 */
package kr.mellevo.protocol.server.internal

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class ExpireRequestParams(
    val memberId: String,
    val recurrentId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberId)
        parcel.writeString(recurrentId)
    }

    class Creator : Parcelable.Creator<ExpireRequestParams> {
        /**
         * A parcel that lacks either string throws a NullPointerException from the !! rather than
         * building a half-filled object.
         */
        override fun createFromParcel(parcel: Parcel): ExpireRequestParams {
            return ExpireRequestParams(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ExpireRequestParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpireRequestParams> = Creator()
    }
}
