/*
 * Carries a year-month label and a payment detail string. It can move between Android components
 * through Parcel and can also be mapped to and from JSON.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
public data class DeferredInvoice(
    val yearMonth: String,
    val paymentDetail: String
) : Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<DeferredInvoice> = Creator()
    }

    public class Creator : Parcelable.Creator<DeferredInvoice> {
        override fun createFromParcel(parcel: Parcel): DeferredInvoice {
            // Reads fields in the same order writeToParcel writes them, yearMonth first. Both are
            // strings, so swapping the order on either side would swap the values without any
            // error.
            return DeferredInvoice(
                yearMonth = parcel.readString()!!,
                paymentDetail = parcel.readString()!!
            )
        }

        /**
         * Every slot starts out null, and the caller fills them.
         */
        override fun newArray(size: Int): Array<DeferredInvoice?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(yearMonth)
        parcel.writeString(paymentDetail)
    }
}
