/*
 * Holds one car class offer: identity, image, rental option, lowest price, availability, and
 * optional timeline, attributes, error, best rental fee and driving fee. It can be serialized by
 * kotlinx.serialization, Moshi, or Android's Parcel. For Parcel, writeToParcel writes fields in a
 * fixed order and Creator reads them back in exactly that order, so any change to one must be
 * mirrored in the other. Each nullable field is preceded by an int flag, 1 when present and 0 when
 * null.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 차종 정보
 */
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class CarClass(
    val id: String,
    val name: String,
    val imageUrl: String,
    val rentalOption: CarRentalOption,
    val lowestPrice: Int,
    val available: Boolean,
    val timeline: Timeline? = null,
    val attribute: List<CarClassAttribute>? = null,
    val error: CarClassError? = null,
    val bestCarRentalFee: CarRentalFee? = null,
    val drivingFee: DrivingFee? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        writeString(name)
        writeString(imageUrl)
        // The enum is stored by its constant name, so reading depends on CarRentalOption.valueOf
        // still recognising that name.
        writeString(rentalOption.name)
        writeInt(lowestPrice)
        // A Boolean is written as 1 or 0, and the reader treats any non-zero value as true.
        writeInt(if (available) 1 else 0)
        if (timeline != null) {
            writeInt(1)
            timeline.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (attribute != null) {
            // presence flag, then the element count
            writeInt(1)
            writeInt(attribute.size)
            attribute.forEach { it.writeToParcel(this, 0) }
        } else {
            writeInt(0)
        }
        if (error != null) {
            writeInt(1)
            error.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (bestCarRentalFee != null) {
            writeInt(1)
            bestCarRentalFee.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (drivingFee != null) {
            writeInt(1)
            drivingFee.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<CarClass> {
        /**
         * Reads follow the write order field by field. The readString()!! calls throw if a null
         * string is read where a required field is expected.
         */
        override fun createFromParcel(source: Parcel): CarClass = CarClass(
            id = source.readString()!!,
            name = source.readString()!!,
            imageUrl = source.readString()!!,
            rentalOption = CarRentalOption.valueOf(source.readString()!!),
            lowestPrice = source.readInt(),
            available = source.readInt() != 0,
            timeline = if (source.readInt() != 0) {
                parcelableCreator<Timeline>().createFromParcel(source)
            } else {
                null
            },
            attribute = if (source.readInt() != 0) {
                // For example, a flag of 1 followed by a size of 2 reads exactly two attributes
                // into a list presized to 2.
                val size = source.readInt()
                ArrayList<CarClassAttribute>(size).apply {
                    repeat(size) { add(parcelableCreator<CarClassAttribute>().createFromParcel(source)) }
                }
            } else {
                null
            },
            error = if (source.readInt() != 0) {
                parcelableCreator<CarClassError>().createFromParcel(source)
            } else {
                null
            },
            bestCarRentalFee = if (source.readInt() != 0) {
                parcelableCreator<CarRentalFee>().createFromParcel(source)
            } else {
                null
            },
            drivingFee = if (source.readInt() != 0) {
                DrivingFee.CREATOR.createFromParcel(source)
            } else {
                null
            }
        )

        override fun newArray(size: Int): Array<CarClass?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarClass> = Creator()
    }
}
