/*
 * Carries a driving distance plus optional prices, credit, coupon, rental and content data, and
 * can be handled by Moshi, kotlinx.serialization and the Android Parcel mechanism. writeToParcel
 * and Creator.createFromParcel share one field order: drivingDistance first, then each nullable
 * field behind a 1 or 0 presence flag, with lists also writing their size. A change on one side
 * must be mirrored on the other, or every later field is read from the wrong position.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.RentalPrice
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class ReturnCarRentalResult(
    val drivingDistance: Int,
    val additionalPrices: List<RentalPrice>? = null,
    val credit: ReturnRewardCredit? = null,
    val coupon: ReturnRewardCoupon? = null,
    val carRental: CarRentalCompact? = null,
    val contents: List<ReturnCarRentalContent>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(drivingDistance)
            // Two prices write 1, 2 and then the two records, while null writes only 0. An empty
            // list writes 1, 0 and reads back as an empty list, not null.
            additionalPrices?.let { array ->
                writeInt(1)
                writeInt(array.size)
                array.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } ?: writeInt(0)
            credit?.let { writeInt(1); it.writeToParcel(parcel, 0); } ?: writeInt(0)
            coupon?.let { writeInt(1); it.writeToParcel(parcel, 0); } ?: writeInt(0)
            carRental?.let { writeInt(1); it.writeToParcel(parcel, 0); } ?: writeInt(0)
            contents?.let { array ->
                writeInt(1)
                writeInt(array.size)
                array.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ReturnCarRentalResult> {
        override fun createFromParcel(parcel: Parcel): ReturnCarRentalResult {
            return with(parcel) {
                ReturnCarRentalResult(
                    readInt(),
                    if(readInt() != 0) readInt().let { count -> ArrayList<RentalPrice>(count).apply { repeat(count) { add(parcelableCreator<RentalPrice>().createFromParcel(parcel)) } } } else null,
                    if(readInt() != 0) ReturnRewardCredit.CREATOR.createFromParcel(parcel) else null,
                    if(readInt() != 0) ReturnRewardCoupon.CREATOR.createFromParcel(parcel) else null,
                    if(readInt() != 0) parcelableCreator<CarRentalCompact>().createFromParcel(parcel) else null,
                    if(readInt() != 0) readInt().let { count -> ArrayList<ReturnCarRentalContent>(count).apply { repeat(count) { add(ReturnCarRentalContent.CREATOR.createFromParcel(parcel)) } } } else null
                )
            }
        }

        override fun newArray(size: Int): Array<ReturnCarRentalResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<ReturnCarRentalResult> = Creator()
    }
}
