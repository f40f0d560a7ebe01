/*
 * Carries an optional list of ClubCouponView, readable as JSON and writable to an Android Parcel.
 * writeToParcel and Creator.createFromParcel must keep the same layout: a presence int, then the
 * count, then each element.
 */
package kr.mellevo.protocol.server.club

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetClubCouponsResult(
    val coupons: List<ClubCouponView>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val coupons = this.coupons
        // A null list writes only 0, while an empty list writes 1 then a count of 0, so null and
        // empty survive the round trip as different values.
        if (coupons != null) {
            // presence flag, then size, then the elements
            parcel.writeInt(1)
            parcel.writeInt(coupons.size)
            for (coupon in coupons) {
                // Elements are written with no marker of their own, so the reader must rebuild
                // each one directly with ClubCouponView's creator.
                coupon.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<GetClubCouponsResult> {
        override fun newArray(size: Int): Array<GetClubCouponsResult?> = arrayOfNulls(size)
        override fun createFromParcel(`in`: Parcel): GetClubCouponsResult {
            // A flag of 0 means nothing else follows for this property, and the list comes back as
            // null.
            val coupons = if (`in`.readInt() != 0) {
                var count = `in`.readInt()
                val list = ArrayList<ClubCouponView>(count)
                // The count runs down to zero, so a stored count of 2 reads exactly two elements.
                while (count != 0) {
                    list.add(parcelableCreator<ClubCouponView>().createFromParcel(`in`))
                    count--
                }
                list
            } else {
                null
            }
            return GetClubCouponsResult(coupons)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetClubCouponsResult> = Creator()
    }
}
