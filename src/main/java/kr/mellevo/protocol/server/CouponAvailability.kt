/*
 * Pairs an optional Coupon with an availability flag and a discount amount, serializable through
 * kotlinx.serialization, Moshi or a Parcel. Its parcel form is a presence int, then the coupon's
 * own parcel fields if present, then available as an int and the discount; createFromParcel reads
 * the same sequence, so both sides must change together.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class CouponAvailability(
    val coupon: Coupon? = null,
    val available: Boolean,
    val discountAmount: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponAvailability> = Creator()
    }

    class Creator : Parcelable.Creator<CouponAvailability> {
        override fun createFromParcel(parcel: Parcel): CouponAvailability {
            // The first int decides the layout: nonzero hands the parcel to Coupon.CREATOR to read
            // six fields, while 0 moves straight on to the available flag.
            return CouponAvailability(
                if (parcel.readInt() != 0) Coupon.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CouponAvailability?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A presence flag precedes the optional coupon
            if (coupon != null) {
                writeInt(1)
                coupon.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            // Written as 1 or 0 to match the readInt() != 0 test on the read side.
            writeInt(if (available) 1 else 0)
            writeInt(discountAmount)
        }
    }
}
