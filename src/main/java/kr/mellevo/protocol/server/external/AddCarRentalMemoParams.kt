/*
 * Request parameters holding an optional CarRentalMemo, usable with Moshi, kotlinx.serialization
 * and Android parcels. writeToParcel writes a presence int: 1 followed by the memo's own data, or
 * 0 alone when memo is null. Creator reads that int first, so both sides must keep this order.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class AddCarRentalMemoParams(
    val memo: CarRentalMemo? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        memo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run { parcel.writeInt(0) }
    }

    class Creator : Parcelable.Creator<AddCarRentalMemoParams> {
        override fun createFromParcel(parcel: Parcel): AddCarRentalMemoParams {
            // A zero flag means no memo data follows; any other value hands the parcel to
            // CarRentalMemo.CREATOR at the current read position.
            return AddCarRentalMemoParams(
                    memo = if (parcel.readInt() == 0) null else CarRentalMemo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AddCarRentalMemoParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AddCarRentalMemoParams> = AddCarRentalMemoParams.Creator()
    }

}
