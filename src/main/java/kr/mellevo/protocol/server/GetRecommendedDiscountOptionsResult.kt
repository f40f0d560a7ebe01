/*
 * Carries an optional list of rental discount options and moves it across Android parcels and
 * JSON. writeToParcel writes a presence flag, then the element count, then each element through
 * RentalDiscountOption's own writer. CREATOR reads the same fields back in the same order, so the
 * two methods must change together or parcels will be misread.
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
data class GetRecommendedDiscountOptionsResult(
    val discountOptions: List<RentalDiscountOption>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val discountOptions = this.discountOptions
        // A leading 1 marks a present list, followed by its size and elements; 0 marks null.
        if (discountOptions != null) {
            dest.writeInt(1)
            dest.writeInt(discountOptions.size)
            for (option in discountOptions) {
                // Elements are written back to back with no marker of their own, so the reader
                // relies on the size written just above to know where the list ends.
                option.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetRecommendedDiscountOptionsResult> = object : Parcelable.Creator<GetRecommendedDiscountOptionsResult> {
            override fun createFromParcel(parcel: Parcel): GetRecommendedDiscountOptionsResult {
                return GetRecommendedDiscountOptionsResult(
                    discountOptions = if (parcel.readInt() != 0) {
                        var size = parcel.readInt()
                        val list = ArrayList<RentalDiscountOption>(size)
                        // Counts the size down to zero, so a size of 3 reads exactly three options
                        // in the order they were written; a size of 0 gives an empty list, not
                        // null.
                        while (size != 0) {
                            list.add(RentalDiscountOption.CREATOR.createFromParcel(parcel))
                            size--
                        }
                        list
                    } else {
                        null
                    }
                )
            }

            // Allocates an array of nulls of the requested length, for the platform's array-based
            // parcel readers.
            override fun newArray(size: Int): Array<GetRecommendedDiscountOptionsResult?> = arrayOfNulls(size)
        }
    }
}
