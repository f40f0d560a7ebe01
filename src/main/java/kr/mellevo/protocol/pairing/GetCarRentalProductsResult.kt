/*
 * Holds one page of car rental product summaries plus an optional token, and flattens it into an
 * Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must stay in step. Each
 * nullable field goes out as an int marker (1 when present, 0 when null) followed by its content,
 * with products first and nextToken second.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class GetCarRentalProductsResult(
    val products: List<CarRentalProductSummary>? = null,
    val nextToken: StringValue? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetCarRentalProductsResult> {
            override fun createFromParcel(parcel: Parcel): GetCarRentalProductsResult {
                // A non-zero marker precedes each nullable value; the list also carries its size
                val products = if (parcel.readInt() != 0) {
                    // The size comes from writeToParcel. An empty list is written as 1 then 0, so
                    // it comes back as an empty list rather than null.
                    var size = parcel.readInt()
                    val list = ArrayList<CarRentalProductSummary>(size)
                    // Counts the size down, reading one summary per pass in the order they were
                    // written.
                    while (size != 0) {
                        list.add(CarRentalProductSummary.CREATOR.createFromParcel(parcel))
                        size--
                    }
                    list
                } else {
                    null
                }
                val nextToken = if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null
                return GetCarRentalProductsResult(
                    products,
                    nextToken
                )
            }

            override fun newArray(size: Int): Array<GetCarRentalProductsResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0, so no special content such as file descriptors is flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: two products and no token are written as 1, 2, the two summaries, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val products = this.products
        if (products != null) {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val nextToken = this.nextToken
        if (nextToken != null) {
            parcel.writeInt(1)
            nextToken.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
