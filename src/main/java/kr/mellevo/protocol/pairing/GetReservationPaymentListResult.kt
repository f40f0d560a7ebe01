/*
 * Holds an optional reservation payment list and carries it through Moshi JSON, kotlinx
 * serialization and Android parcels. writeToParcel writes a presence flag before the nested list,
 * and CREATOR reads that flag back first, so the two sides must keep the same order.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetReservationPaymentListResult(
    val paymentList: ReservationPaymentList? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 1 marks a present paymentList, 0 marks null.
        if (paymentList != null) {
            dest.writeInt(1)
            // The nested list writes itself right after the flag, and this call passes 0 for its
            // flags instead of forwarding the caller's flags.
            paymentList.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetReservationPaymentListResult> = object : Parcelable.Creator<GetReservationPaymentListResult> {
            // Any nonzero flag triggers a nested read through the parcelize creator for
            // ReservationPaymentList; a zero flag yields a null list.
            override fun createFromParcel(parcel: Parcel): GetReservationPaymentListResult {
                return GetReservationPaymentListResult(
                    if (parcel.readInt() != 0) parcelableCreator<ReservationPaymentList>().createFromParcel(parcel) else null,
                )
            }

            override fun newArray(size: Int): Array<GetReservationPaymentListResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
