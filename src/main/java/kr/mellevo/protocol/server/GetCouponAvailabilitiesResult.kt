/*
 * Holds an optional list of coupon availabilities and passes it between Android components as a
 * Parcelable, while its annotations also expose it to Moshi and kotlinx serialization.
 * writeToParcel writes a presence flag, then the list size, then each item.
 * Creator.createFromParcel reads those values back in the same order, so the two methods must
 * change together.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetCouponAvailabilitiesResult(

    val couponAvailabilities: List<CouponAvailability>? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCouponAvailabilitiesResult> = Creator()
    }

    class Creator : Parcelable.Creator<GetCouponAvailabilitiesResult> {
        override fun createFromParcel(source: Parcel): GetCouponAvailabilitiesResult {
            // A non-zero flag means the list is present, followed by its size and items.
            val couponAvailabilities = if (source.readInt() != 0) {
                var size = source.readInt()
                val list = ArrayList<CouponAvailability>(size)
                // Counts the size down to zero. A size of 0 gives an empty list, which is kept
                // apart from a null list because null is written as flag 0 with no size.
                while (size != 0) {
                    list.add(CouponAvailability.CREATOR.createFromParcel(source))
                    size--
                }
                list
            } else {
                null
            }
            return GetCouponAvailabilitiesResult(couponAvailabilities)
        }

        override fun newArray(size: Int): Array<GetCouponAvailabilitiesResult?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null list takes one int in the parcel, while a list of two items takes 1, then 2, then
        // both items' own data.
        if (couponAvailabilities == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(couponAvailabilities.size)
            // Each item writes itself with flags 0 and is read back by CouponAvailability.CREATOR
            // in the same order.
            couponAvailabilities.forEach { it.writeToParcel(this, 0) }
        }
    }
}
