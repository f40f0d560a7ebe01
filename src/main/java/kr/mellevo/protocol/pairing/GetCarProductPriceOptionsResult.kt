/*
 * Holds a car product id and an optional list of price options, and moves them through Android
 * Parcels. writeToParcel writes the id, then a presence flag, then a count and each option's own
 * parceled fields; CREATOR reads them back in that same order and hands each element to
 * CarProductPriceOption.CREATOR. A null list writes flag 0, and an empty list writes flag 1 and
 * count 0.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class GetCarProductPriceOptionsResult(
  val carProductId: String,
  val priceOptions: List<CarProductPriceOption>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(carProductId)
        if (priceOptions != null) {
            dest.writeInt(1)
            dest.writeInt(priceOptions.size)
            for (item in priceOptions) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCarProductPriceOptionsResult> = object : Parcelable.Creator<GetCarProductPriceOptionsResult> {
            override fun createFromParcel(parcel: Parcel): GetCarProductPriceOptionsResult {
                // If readString returns null, the later !! throws NullPointerException.
                val carProductId: String? = parcel.readString()
                val priceOptions: ArrayList<CarProductPriceOption>?

                val hasList = parcel.readInt() != 0
                if (hasList) {
                    val count: Int = parcel.readInt()
                    priceOptions = ArrayList<CarProductPriceOption>(count)
                    repeat(count) {
                        // Each option reads its own fields from the shared parcel position, so
                        // exactly count reads keep it aligned.
                        priceOptions.add(CarProductPriceOption.CREATOR.createFromParcel(parcel))
                    }
                } else {
                    priceOptions = null
                }

                return GetCarProductPriceOptionsResult(
                    carProductId = carProductId!!,
                    priceOptions = priceOptions,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<GetCarProductPriceOptionsResult?>(size)
        }
    }
}
