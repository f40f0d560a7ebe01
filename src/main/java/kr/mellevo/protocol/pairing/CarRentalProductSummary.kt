/*
 * Holds a summary of a car rental listing that can be read from JSON by kotlinx.serialization or a
 * generated Moshi adapter, and passed through an Android Parcel. writeToParcel writes the fields
 * in a fixed order, and Creator.createFromParcel reads them back in that same order. Each nullable
 * nested object gets a presence flag, followed by its own body when present.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.ImageFileDTO

import kr.mellevo.protocol.server.Member
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class CarRentalProductSummary(
    val carId: String,
    val title: String,
    val pseudoLocation: PseudoLocation? = null,
    val pricePerDay: Int,
    val discountItem: DiscountItem? = null,
    val owner: Member? = null,
    val defaultImage: ImageFileDTO? = null
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a flag: 1 when present, 0 when absent
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(carId)
            writeString(title)
            // Nested objects are written inline with their own writeToParcel and no class name, so
            // the reader must know each type in advance.
            pseudoLocation?.let {
                writeInt(1)
                it.writeToParcel(parcel,0)
            }?:writeInt(0)
            // pricePerDay sits between two flagged objects, so moving it would shift every read
            // after it.
            writeInt(pricePerDay)
            discountItem?.let {
                writeInt(1)
                it.writeToParcel(parcel,0)
            }?:writeInt(0)
            owner?.let {
                writeInt(1)
                it.writeToParcel(parcel,0)
            }?:writeInt(0)
            defaultImage?.let {
                writeInt(1)
                it.writeToParcel(parcel,0)
            }?:writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<CarRentalProductSummary> {
        override fun createFromParcel(parcel: Parcel): CarRentalProductSummary {
            // The arguments are positional and must mirror the write order exactly; the !! on both
            // strings holds because carId and title are non-null when written.
            return CarRentalProductSummary(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    PseudoLocation.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readInt(),
                parcel.run {
                    if (readInt() != 0) {
                        // parcelableCreator uses the reified type to find DiscountItem's CREATOR,
                        // then reads the body right after the flag.
                        parcelableCreator<DiscountItem>().createFromParcel(this)
                    } else {
                        null
                    }
                },
                parcel.run {
                    if (readInt() != 0) {
                        parcelableCreator<Member>().createFromParcel(this)
                    } else {
                        null
                    }
                },
                parcel.run {
                    if (readInt() != 0) {
                        parcelableCreator<ImageFileDTO>().createFromParcel(this)
                    } else {
                        null
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CarRentalProductSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarRentalProductSummary> = Creator()
    }
}
