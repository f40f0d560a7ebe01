/*
 * Defines a car rental product record that can be serialized to JSON and passed between Android
 * components through a Parcel. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in exactly that order. Any added or reordered field
 * must change both methods together. The CREATOR companion field is what Android looks up to
 * rebuild instances.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class CarRentalProductDetail(
    val car: Car? = null,
    val title: String,
    val pseudoLocation: PseudoLocation? = null,
    val openingHours: ServiceOpeningHours? = null,
    val pricePerDay: Int,
    val discountItem: DiscountItem? = null,
    val description: String,
    val descriptionUrl: String,
    val summary: String,
    val links: List<UrlLink>? = null,
    val serviceGuideUrl: String,
    val customerCenterUrl: String
) : Parcelable {
    /**
     * Reads in the same sequence writeToParcel writes; one mismatched read shifts every value
     * after it.
     */
    class Creator : Parcelable.Creator<CarRentalProductDetail> {
        override fun createFromParcel(source: Parcel) = with(source) {
            // car comes first in the written data, so it is read before the constructor's other
            // arguments.
            val car = if (readInt() != 0) Car.CREATOR.createFromParcel(this) else null

            CarRentalProductDetail(
                car = car,
                title = readString()!!,
                pseudoLocation = if (readInt() != 0)
                    PseudoLocation.CREATOR.createFromParcel(this) else null,
                openingHours = if (readInt() != 0)
                    ServiceOpeningHours.CREATOR.createFromParcel(this) else null,
                pricePerDay = readInt(),
                discountItem = if (readInt() != 0)
                    parcelableCreator<DiscountItem>().createFromParcel(this) else null,
                description = readString()!!,
                descriptionUrl = readString()!!,
                summary = readString()!!,
                links = if (readInt() != 0) {
                    // For example, a two-element list is stored as 1, 2, then two UrlLink records;
                    // the size presizes the ArrayList and sets the loop count.
                    val size = readInt()
                    ArrayList<UrlLink>(size).also { links ->
                        repeat(size) {
                            links += parcelableCreator<UrlLink>().createFromParcel(this)
                        }
                    }
                } else null,
                serviceGuideUrl = readString()!!,
                customerCenterUrl = readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CarRentalProductDetail>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarRentalProductDetail> = Creator()
    }

    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag: 1 if written, 0 if null.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        car?.let {
            writeInt(1)
            it.writeToParcel(dest, 0)
            // Returning the non-null value keeps the let result non-null, so the elvis branch
            // writes 0 only when car is null.
            it
        } ?: writeInt(0)
        writeString(title)
        pseudoLocation?.let {
            writeInt(1)
            it.writeToParcel(dest, 0)
            it
        } ?: writeInt(0)
        openingHours?.let {
            writeInt(1)
            it.writeToParcel(dest, 0)
            it
        } ?: writeInt(0)
        writeInt(pricePerDay)
        discountItem?.let {
            writeInt(1)
            it.writeToParcel(dest, 0)
            it
        } ?: writeInt(0)
        writeString(description)
        writeString(descriptionUrl)
        writeString(summary)
        links?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { link ->
                link.writeToParcel(dest, 0)
            }
            it
        } ?: writeInt(0)
        writeString(serviceGuideUrl)
        writeString(customerCenterUrl)
    }
}
